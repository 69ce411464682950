/*
 * Sizes a ListView to its full content height by measuring every row the adapter would create.
 */
package com.dradera.mobile.CKzgrs.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * View工具
 */
public class ViewUtil {

    /**
     * Sets the ListView's height to the sum of its rows and dividers plus extra px, so that the
     * whole list shows inside a scrolling parent.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView, int extra) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Before layout the width is 0, so rows are measured with no width limit. After layout
        // they are held to the list's width, which lets wrapping text make rows taller.
        int widthSpec = listView.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Each position gets a fresh row with no recycled view, measured with unlimited height
            // to get its natural height.
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) {
            return;
        }
        // Dividers sit only between rows: 3 rows of 40px, a 1px divider and extra 10 give 120+2+10
        // = 132; an empty adapter leaves just extra.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(count - 1, 0) + extra;
        listView.setLayoutParams(params);
    }
}
