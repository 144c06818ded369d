package tqm.bianfeng.com.xinan.widget.media;

import android.view.View;
import android.widget.MediaController;

/**
 * Contract a player view uses to drive its on-screen controls; it reuses
 * android.widget.MediaController's player control type.
 */
public interface IMediaController {

    public abstract void show(int timeout);

    public abstract void show();

    public abstract void showOnce(View view);

    public abstract boolean isShowing();

    public abstract void hide();

    public abstract void setAnchorView(View view);

    public abstract void setMediaPlayer(MediaController.MediaPlayerControl player);

    void setEnabled(boolean enabled);
}
