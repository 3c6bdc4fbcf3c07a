/*
 * A TextView with no added behaviour, usable from XML through its attribute constructor.
 */
package com.garteto.doutu.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextButton extends TextView {

    public TextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
