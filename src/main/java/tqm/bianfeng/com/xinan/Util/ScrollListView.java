/*
 * Measures with a very large AT_MOST height in place of the parent's limit, so the list sizes
 * itself to all of its rows instead of only those that fit.
 */
package tqm.bianfeng.com.xinan.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在ScrollView中的ListView，高度为全部内容的高度
 */
public class ScrollListView extends ListView {

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two keeps the size within MeasureSpec's 30-bit size field, so it does
        // not overwrite the mode bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
