/*
 * Lays a header view over a RecyclerView's first row. attachTo adds an item decoration that pads
 * adapter position 0 by the header's height, and a scroll listener that shifts the header up by
 * the list's scroll offset so it moves with the rows. A later attachTo replaces the decoration
 * added here.
 */
package com.zennora.wifilist.mvp.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A header laid over the top of a list: attachTo leaves room for it above the first row and moves
 * it with the list's scroll.
 */
public class RecyclerViewHeader extends FrameLayout {
    private RecyclerView.ItemDecoration room;

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachTo(final RecyclerView list) {
        // Drops the decoration from an earlier attachTo so repeated calls don't stack top padding.
        if (room != null) {
            list.removeItemDecoration(room);
        }
        room = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    // Read at layout time, so it takes the header's height when the list lays out;
                    // a header not yet measured gives 0.
                    outRect.top = getHeight();
                }
            }
        };
        list.addItemDecoration(room);
        // Removes every scroll listener on the list, not only one added here, so repeated attaches
        // leave a single one.
        list.clearOnScrollListeners();
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The offset grows as the list scrolls down, e.g. after 120 px of scroll the
                // header sits at translationY -120.
                setTranslationY(-recyclerView.computeVerticalScrollOffset());
            }
        });
    }
}
