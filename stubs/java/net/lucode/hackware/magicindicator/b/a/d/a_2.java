/*
 * Stand-in for MagicIndicator's colour-changing pager title view, under the name this app's
 * caller (MixFragment) uses (no registry serves that library here): a centred TextView shown in
 * the selected colour while its page is selected and in the normal colour otherwise.
 */
package net.lucode.hackware.magicindicator.b.a.d;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class a_2 extends TextView implements IPagerTitleView {

    private int normalColor;
    private int selectedColor;

    public a_2(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        if (!isSelected()) {
            setTextColor(normalColor);
        }
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        if (isSelected()) {
            setTextColor(selectedColor);
        }
    }

    @Override
    public void onSelected() {
        setSelected(true);
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected() {
        setSelected(false);
        setTextColor(normalColor);
    }
}
