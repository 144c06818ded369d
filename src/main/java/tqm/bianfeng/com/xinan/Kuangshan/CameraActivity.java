/*
 * Plays one camera's video stream full screen. intentTo packs the stream URL and display name into
 * the intent, and onCreate reads them back to title the toolbar and point a VideoView with
 * playback controls at the URL.
 */
package tqm.bianfeng.com.xinan.Kuangshan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.MediaController;
import android.widget.VideoView;

import tqm.bianfeng.com.xinan.Base.BaseActivity;
import tqm.bianfeng.com.xinan.R;

/**
 * 监控视频：播放一个摄像头的视频流
 */
public class CameraActivity extends BaseActivity {

    /**
     * Starts the activity from any Context. The extras "url" and "name" must match the keys
     * onCreate reads.
     */
    public static void intentTo(Context context, String url, String name) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolbar(toolbar, getIntent().getStringExtra("name"), true, R.color.kuangshan_bg);
        toolbar.setBackgroundResource(R.color.kuangshan_bg);

        VideoView videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        // The URL string is parsed as given. start() is called right after setting it, so playback
        // begins once the stream is prepared.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }
}
