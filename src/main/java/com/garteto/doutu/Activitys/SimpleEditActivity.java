/*
 * Single-field text editor. Text passed in "ModifyTextContent" is preloaded into a SearchView with
 * its icon and hint removed. The done button returns the edited text as "EditorTextResult" with
 * RESULT_OK, or returns RESULT_CANCELED when the text is unchanged. A touch that reaches the
 * activity outside the content layout cancels and closes the editor. Every close plays a
 * slide-down exit animation.
 */
package com.garteto.doutu.Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.doutueis.wgsa.R;
import com.garteto.doutu.Views.SearchView;

public class SimpleEditActivity extends BaseActivity {

    private SearchView searchView;
    private TextView doneButton;
    private String originalText;
    private RelativeLayout adsContainer;
    private ConstraintLayout contentLayout;

    @Override
    public ViewGroup getAdsContainer() {
        // The view is looked up on first use and cached.
        if (adsContainer == null)
            adsContainer = (RelativeLayout) findViewById(R.id.simple_eidt_ads_container);

        return adsContainer;
    }

    @Override
    public void finish() {
        super.finish();

        // Must follow super.finish(). The 0 means no animation for the activity being revealed;
        // the closing editor slides down.
        this.overridePendingTransition(0, R.anim.donw_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_edit_layout);

        contentLayout = (ConstraintLayout) findViewById(R.id.simple_eidt_content);

        searchView = (SearchView) findViewById(R.id.simple_edit_text);
        searchView.setSearchIconVisible(false);
        searchView.setHintText("");

        doneButton = (TextView) findViewById(R.id.simple_edit_done);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is a cancel only when original text was passed in and is unchanged.
                // With no original text, done always returns RESULT_OK, even when the field is
                // empty.
                if (originalText != null && originalText.equals(searchView.getText())) {
                    setResult(RESULT_CANCELED);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("EditorTextResult", searchView.getText());
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });

        // Read after the listener is set, but before any click can happen, so the comparison
        // always sees this value.
        originalText = getIntent().getStringExtra("ModifyTextContent");
        if (originalText != null)
            searchView.setText(originalText);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Raw coordinates are relative to the screen, which matches getLocationOnScreen in
        // isTouchInside.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        // Any touch event that the views leave unhandled, including a move, closes the editor when
        // it lands outside the content.
        if (!isTouchInside(contentLayout, x, y)) {
            setResult(RESULT_CANCELED);
            finish();
        }

        return super.onTouchEvent(event);
    }

    /**
     * Bounds are inclusive. For example, a view at (100, 200) measuring 300 by 400 gives r=400 and
     * b=600, so a touch at (400, 600) counts as inside. A null view always gives false.
     */
    public static boolean isTouchInside(View view, int x, int y) {
        boolean result = false;

        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int l = location[0],
                    t = location[1],
                    r = l + view.getMeasuredWidth(), b = t + view.getMeasuredHeight();
            if (y >= t && y <= b && x >= l && x <= r) {
                result = true;
            }
        }

        return result;
    }
}
