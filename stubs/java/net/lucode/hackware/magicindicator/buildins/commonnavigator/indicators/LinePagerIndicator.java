/*
 * Stand-in for MagicIndicator's LinePagerIndicator (no registry serves that library here).
 * Written from this app's caller (MixFragment): a line along the bottom under the selected
 * title, in the title's current text colour. Mode 1 makes the line as wide as the title's text,
 * any other mode as wide as the title view.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private int mode = MODE_MATCH_EDGE;
    private View target;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    @Override
    public void onPageSelected(View selectedTitle) {
        target = selectedTitle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (target == null) {
            return;
        }
        float left = target.getLeft();
        float right = target.getRight();
        int color = Color.BLACK;
        if (target instanceof TextView) {
            TextView title = (TextView) target;
            color = title.getCurrentTextColor();
            if (mode == MODE_WRAP_CONTENT) {
                float textWidth = title.getPaint().measureText(title.getText().toString());
                float centre = (left + right) / 2;
                left = centre - textWidth / 2;
                right = centre + textWidth / 2;
            }
        }
        paint.setColor(color);
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }
}
