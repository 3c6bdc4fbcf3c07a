/*
 * The constructor turns each label into a padded black row and attaches the listener at the same
 * index. It then wraps the column in a focusable PopupWindow. show drops the popup below an anchor
 * view, and dismiss closes it.
 */
package com.garteto.doutu.Views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garteto.doutu.util.DensityUtils;

import java.util.ArrayList;

/**
 * A popup list of labels; tapping the label at index i runs the listener at index i. The
 * listeners dismiss the menu themselves.
 */
public class MaterialMenu {
    private final PopupWindow popup;

    public MaterialMenu(Activity activity, ArrayList<String> labels, ArrayList<View.OnClickListener> listeners) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        int padH = DensityUtils.dip2px(activity, 20);
        int padV = DensityUtils.dip2px(activity, 12);
        // listeners needs at least as many entries as labels, or get(i) throws; any extra
        // listeners are ignored.
        for (int i = 0; i < labels.size(); i++) {
            TextView item = new TextView(activity);
            item.setText(labels.get(i));
            item.setTextColor(Color.BLACK);
            item.setTextSize(16);
            item.setPadding(padH, padV, padH, padV);
            item.setOnClickListener(listeners.get(i));
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The last argument makes the popup focusable, so it takes Back and key presses while it
        // is open.
        popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside the popup close it.
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
    }

    public void show(View anchor) {
        popup.showAsDropDown(anchor);
    }

    public void dismiss() {
        popup.dismiss();
    }
}
