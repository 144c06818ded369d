/*
 * Sets a ListView or GridView's layout height to the full height of its content by measuring every
 * adapter item, so no part of the list is hidden behind its own scrolling.
 */
package tqm.bianfeng.com.xinan.Util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 在ScrollView中按内容撑开列表的高度
 */
public class DisplayUtil {

    public static void setListViewHeightBasedOnChildren(ListView listView, ListAdapter adapter) {
        // Measures items at the list's width once it is laid out; before the first layout the
        // width is 0, so items are measured unconstrained.
        int widthSpec = listView.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers lie only between rows: for example, 3 items of 50px with 2px dividers give 150
        // + 2 × 2 = 154; an empty adapter gives 0.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    public static void setGridViewHeightBasedOnChildren(GridView gridView, ListAdapter adapter) {
        // A column count of zero or below is treated as one column, so the loop step and the
        // division below stay valid.
        int columns = Math.max(1, gridView.getNumColumns());
        int widthSpec = gridView.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(gridView.getWidth() / columns, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        int rows = 0;
        for (int i = 0; i < adapter.getCount(); i += columns) {
            int rowHeight = 0;
            for (int j = i; j < Math.min(i + columns, adapter.getCount()); j++) {
                View item = adapter.getView(j, null, gridView);
                item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // A row is as tall as its tallest item; for example, 5 items in 2 columns form
                // rows {0,1}, {2,3}, {4}, giving 3 rows and 2 spacings.
                rowHeight = Math.max(rowHeight, item.getMeasuredHeight());
            }
            height += rowHeight;
            rows++;
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = height + gridView.getVerticalSpacing() * Math.max(0, rows - 1);
        gridView.setLayoutParams(params);
    }
}
