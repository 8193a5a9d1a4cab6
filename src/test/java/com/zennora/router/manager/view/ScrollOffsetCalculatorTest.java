/*
 * Checks that the scroll offset calculator returns 0 for both a RecyclerView and a ListView
 * scrolled to their last row. Each list holds ten 100 px rows and is laid out under a fixed header
 * by a helper. The helper builds the page on its first call and only lays it out again on later
 * calls. This way each scroll is followed by a fresh layout before the offset is read.
 */
package com.zennora.router.manager.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScrollOffsetCalculatorTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /**
     * A plain view with a fixed height of 100 px, so ten rows take 1000 px.
     */
    private View row() {
        View row = new View(activity);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        return row;
    }

    /** Ten rows of 100 px in a 300 px list below a 100 px header. */
    private void layOutBelowAHeader(View list) {
        // Only the first call builds the page; a later call finds the list already parented and
        // just measures and lays it out again.
        if (list.getParent() == null) {
            LinearLayout page = new LinearLayout(activity);
            page.setOrientation(LinearLayout.VERTICAL);
            page.addView(new View(activity), new LinearLayout.LayoutParams(200, 100));
            page.addView(list, new LinearLayout.LayoutParams(200, 300));
        }
        View page = (View) list.getParent();
        // Exact 200x400 specs give the header its 100 px and the list its 300 px.
        page.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 200, 400);
    }

    @Test
    public void aListScrolledToItsEndHidesNothingBelow() {
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(row()) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 10;
            }
        });
        layOutBelowAHeader(recycler);
        // Position 9 is the last row, so the 300 px list shows rows 7 to 9, covering 700 to 1000
        // px of content, with nothing below.
        recycler.scrollToPosition(9);
        // The scroll only takes effect on the next layout, hence the second call.
        layOutBelowAHeader(recycler);
        assertEquals(0, new ScrollOffsetCalculator().getScrollOffset(recycler, false));

        ListView list = new ListView(activity);
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return 10;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A convertView is reused when offered, and new rows carry the 100 px layout
                // params.
                return convertView != null ? convertView : row();
            }
        });
        layOutBelowAHeader(list);
        list.setSelection(9);
        layOutBelowAHeader(list);
        assertEquals(0, new ScrollOffsetCalculator().getScrollOffset(list, false));
    }
}
