package tqm.bianfeng.com.xinan.Base;

import android.support.v7.widget.Toolbar;

/**
 * Contract for screens that set up a Toolbar with title, back arrow and status bar colour.
 */
public interface InitViewInterface {
    
    /**
     * 設置Toolbar
     * */
    void setToolbar(Toolbar toolbar,String title, boolean hasBack,int colorRes);
}
