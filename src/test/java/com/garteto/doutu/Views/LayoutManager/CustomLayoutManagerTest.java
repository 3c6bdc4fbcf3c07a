/*
 * Checks CustomLayoutManager by laying out a bare RecyclerView by hand: five 100-by-100 items are
 * expected side by side from the left edge, then none once the adapter is empty. The adapter reads
 * the items field on every count, so the list shrinks by changing the field and notifying the
 * adapter.
 */
package com.garteto.doutu.Views.LayoutManager;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomLayoutManagerTest {

    /**
     * Read by getItemCount each time rather than copied, which lets the test empty the list
     * partway through.
     */
    private int items = 5;

    @Test
    public void laysOutEveryItemInARowAndNoneOnceTheListIsEmpty() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new CustomLayoutManager());
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                // Fixed layout params give every item the same 100-by-100 size, so each position
                // follows from the index alone.
                item.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return items;
            }
        };
        list.setAdapter(adapter);
        layout(list);
        assertEquals(5, list.getChildCount());
        // Item i is expected at left 100 times i (0, 100, 200, 300, 400), all inside the 800-wide
        // list, with the same top of 60 for each.
        for (int i = 0; i < 5; i++) {
            View item = list.getChildAt(i);
            assertEquals(100 * i, item.getLeft());
            assertEquals(100, item.getWidth());
            assertEquals(60, item.getTop());
            assertEquals(100, item.getHeight());
        }

        // Both steps are needed: the new count reaches the layout manager only after
        // notifyDataSetChanged, and the views change only on the next layout pass.
        items = 0;
        adapter.notifyDataSetChanged();
        layout(list);
        assertEquals(0, list.getChildCount());
    }

    private static void layout(RecyclerView list) {
        // The list is not attached to a window, so nothing lays it out unless measure and layout
        // are called directly; EXACTLY specs pin it at 800 by 200.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 200);
    }
}
