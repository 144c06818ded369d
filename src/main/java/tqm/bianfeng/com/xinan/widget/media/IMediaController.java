/*
 * Declares the operations a media controller exposes: showing it with or without a timeout, hiding
 * it, anchoring it to a view, and attaching a player.
 */
package tqm.bianfeng.com.xinan.widget.media;

import android.view.View;
import android.widget.MediaController;

public interface IMediaController {

    void show(int timeout);

    void show();

    void showOnce(View view);

    boolean isShowing();

    void hide();

    void setAnchorView(View view);

    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void setEnabled(boolean enabled);
}
