/*
 * Estimates how many pixels of a scrollable view's content lie above or below the visible area.
 * ScrollView is measured exactly, while ListView and RecyclerView are estimated by assuming every
 * row is as tall as one sampled on-screen row. A null view, any other view type, or a list with no
 * children or no adapter yields 0.
 */
package com.zennora.router.manager.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

public class ScrollOffsetCalculator {

    /**
     * 获取滚动区域半隐藏部分的高度.fromTop为true则高度是滚动区域上半隐藏部分的高度,false则为下半隐藏部分高度
     */
    public int getScrollOffset(View listView, boolean fromTop) {
        int listViewHeight = 0;
        if (null == listView) {
            listViewHeight = 0;
        } else if (listView instanceof ScrollView) {
            if (fromTop) {
                // For a ScrollView, the scroll position itself is the hidden height above the
                // visible area.
                listViewHeight = listView.getScrollY();
            } else {
                ScrollView scrollView = ((ScrollView) listView);
                // Subtracts the bottom edge of the visible window from the bottom of the content.
                // For example, a child bottom of 2000, a height of 800 and a scrollY of 500 give
                // 700. The ScrollView must hold a child.
                listViewHeight = scrollView.getChildAt(0).getBottom() - (scrollView.getHeight() + scrollView.getScrollY());
            }
        } else if (listView instanceof ListView && ((ListView) listView).getChildCount() > 0) {
            ListView listView1 = (ListView) listView;
            if(listView1.getAdapter() == null) return 0;

            if (fromTop) {
                View itemView = listView1.getChildAt(0);
                // Counts the rows before the first visible one, each taken to be as tall as the
                // first child. For example, position 3, height 100 and a child top of -40 give 300
                // + 40 = 340.
                int topItemInvisibleHeight = listView1.getFirstVisiblePosition() * itemView.getHeight();
                listViewHeight = topItemInvisibleHeight - itemView.getTop();
            } else {
                View itemView = listView1.getChildAt(listView1.getChildCount() - 1);
                // For example, 10 items, a last visible position of 6 and a height of 100 give 300
                // hidden pixels. A last row bottom of 450 in a list 400 high adds 50, for 350 in
                // total.
                int bottomItemInvisibleHeight = (listView1.getAdapter().getCount() - listView1.getLastVisiblePosition() - 1) * itemView.getHeight();
                int bottomItemVisibleHeight = itemView.getBottom();
                // The row's bottom is in the list's own coordinates, so it is measured against the
                // list's height.
                listViewHeight = bottomItemInvisibleHeight + bottomItemVisibleHeight - listView1.getHeight();
            }
        } else if (listView instanceof RecyclerView && ((RecyclerView) listView).getChildCount() > 0) {
            RecyclerView recyclerView = ((RecyclerView) listView);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if(recyclerView.getAdapter() == null) return 0;

            if (fromTop) {
                View firstView = recyclerView.getChildAt(0);
                int firstItemNum = recyclerView.getChildLayoutPosition(firstView);
                // Decorated sizes include item decorations, so the offset counts them as well. The
                // formula otherwise matches the ListView top case.
                listViewHeight = firstItemNum * layoutManager.getDecoratedMeasuredHeight(firstView) - layoutManager.getDecoratedTop(firstView);
            } else {
                View lastView = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                int delembedOffset = layoutManager.getDecoratedBottom(lastView);
                // Rows after the last visible one, as in the ListView branch.
                int invisibleHeight = (recyclerView.getAdapter().getItemCount() - recyclerView.getChildLayoutPosition(lastView) - 1) * layoutManager.getDecoratedMeasuredHeight(lastView);
                listViewHeight = invisibleHeight + delembedOffset - recyclerView.getHeight();
            }
        }
        return listViewHeight;
    }
}
