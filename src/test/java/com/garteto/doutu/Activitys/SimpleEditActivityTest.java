/*
 * Robolectric tests of SimpleEditActivity, a text editor that returns its text as a result. The
 * done button finishes the activity with RESULT_OK and the typed text in "EditorTextResult". A
 * touch outside the content view cancels. tap sends a down event and an up event at one point,
 * then runs the main looper.
 */
package com.garteto.doutu.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.doutueis.wgsa.R;
import com.garteto.doutu.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleEditActivityTest {

    private SimpleEditActivity edit;

    /**
     * A fresh activity is built for each test, so each result code and finish state belongs to one
     * test only.
     */
    @Before
    public void open() {
        edit = Robolectric.buildActivity(SimpleEditActivity.class).setup().get();
    }

    @Test
    public void doneReturnsTheTypedText() {
        ((EditText) edit.findViewById(R.id.et_search)).setText("斗图");
        edit.findViewById(R.id.simple_edit_done).performClick();

        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("斗图", shadowOf(edit).getResultIntent().getStringExtra("EditorTextResult"));
    }

    @Test
    public void aTapOutsideTheContentCancelsButATapOnItDoesNot() {
        View content = edit.findViewById(R.id.simple_eidt_content);
        // Waits for layout, so the screen location read below is the content's real position.
        Wait.until(() -> content.getHeight() > 0);
        int[] at = new int[2];
        content.getLocationOnScreen(at);

        // A point 2 px inside the content's top-left corner counts as a touch on the content and
        // keeps the activity open.
        tap(at[0] + 2, at[1] + 2);
        assertFalse(edit.isFinishing());
        // A point 20 px above the content counts as outside. For example, with content at y=300
        // the tap lands at y=280, and the activity finishes with RESULT_CANCELED.
        tap(at[0] + 2, at[1] - 20);
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).getResultCode());
    }

    private void tap(int x, int y) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
            edit.dispatchTouchEvent(event);
            event.recycle();
        }
        // Running the main looper lets any work posted by the touch handling, such as finishing,
        // complete before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
