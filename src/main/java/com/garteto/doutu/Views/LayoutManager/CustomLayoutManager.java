/*
 * Lays out every adapter item in one horizontal row, each placed directly after the one before and
 * centred vertically, with its measure taken from the RecyclerView's height less the spacing.
 * onLayoutChildren clears the running offsetX and then calls layoutItem for each position in
 * ascending order. layoutItem both reads and advances offsetX, so items must be laid out in
 * position order for each to start at the right edge of the previous one.
 */
package com.garteto.doutu.Views.LayoutManager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class CustomLayoutManager extends RecyclerView.LayoutManager {

    /**
     * 数据项间隔
     */
    private int spacing = 10;

    // 已布局项目的累计宽度
    private int offsetX = 0;

    /**
     * Both dimensions match the parent; RecyclerView uses these params for children that have none
     * of their own.
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items every view is removed and recycled, and offsetX is left as it was.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }

        // Detaching to scrap before re-adding lets each pass start empty, and getViewForPosition
        // then reuses the scrapped views.
        detachAndScrapAttachedViews(recycler);
        // Without this reset each layout pass would push every item further right by the width of
        // the previous pass.
        offsetX=0;

        for (int i = 0; i < getItemCount(); i++) {
            View itemView = recycler.getViewForPosition(i);
            addView(itemView);
            layoutItem(itemView, i);
        }
    }


    /**
     * 绘制项目，放到适当的位置
     */
    private void layoutItem(View childView, int position) {
        // Size is the height less spacing above and below, e.g. height 200 and spacing 10 give
        // 180; it goes in as the used height, and the used width is (width - size) / 2, e.g. (1080
        // - 180) / 2 = 450.
        int size = getHeight() - spacing * 2;
        // 先测量
        measureChildWithMargins(childView, (getWidth() - size) / 2, size);
        int w = getDecoratedMeasuredWidth(childView);
        int h = getDecoratedMeasuredHeight(childView);
        // Example: height 200, measured h 100, spacing 10 gives (200 - 100 + 20) / 2 = 60.
        int offsetY = (getHeight() - h + spacing*2) / 2;
        // 再布局: each item right of the one before, e.g. the third of three 100 wide at x 200
        layoutDecoratedWithMargins(childView, offsetX, offsetY, offsetX + w, offsetY + h);
        // No horizontal spacing is added, so neighbouring items touch.
        offsetX += w;
    }
}
