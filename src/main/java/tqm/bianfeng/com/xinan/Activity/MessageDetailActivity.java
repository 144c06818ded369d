/*
 * Shows one message under a toolbar titled 消息详情 with a back arrow. The launching intent must carry
 * a serialized Message under "message"; its title, creation time and content fill three text
 * views.
 */
package tqm.bianfeng.com.xinan.Activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import tqm.bianfeng.com.xinan.Base.BaseActivity;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.pojo.Message;

/**
 * 消息详情
 */
public class MessageDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        setToolbar((Toolbar) findViewById(R.id.toolbar), "消息详情", true, R.color.colorPrimary);
        // The cast assumes the extra is a Message; any other serialized type fails with
        // ClassCastException.
        Message message = (Message) getIntent().getExtras().getSerializable("message");
        ((TextView) findViewById(R.id.tv_title)).setText(message.getTitle());
        ((TextView) findViewById(R.id.tv_time)).setText(message.getCreateTime());
        ((TextView) findViewById(R.id.tv_content)).setText(message.getContent());
    }
}
