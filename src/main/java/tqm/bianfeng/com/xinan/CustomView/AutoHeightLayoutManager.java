/*
 * A linear layout manager whose reported height is its vertical padding plus every item's measured
 * height and vertical margins. This lets a RecyclerView inside a scrolling parent show all of its
 * items at once.
 */
package tqm.bianfeng.com.xinan.CustomView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 放在ScrollView中的RecyclerView：测量全部条目，高度为所有条目之和
 */
public class AutoHeightLayoutManager extends LinearLayoutManager {

    public AutoHeightLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure is turned off so that RecyclerView calls the onMeasure below instead of
        // running its own measuring pass.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int height = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            child.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), lp.width),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            recycler.recycleView(child);
        }
        setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), height);
    }
}
