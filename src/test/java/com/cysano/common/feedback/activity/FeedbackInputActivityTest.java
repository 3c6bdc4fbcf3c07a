/*
 * Checks that submitting feedback made only of spaces is rejected. The activity should show a
 * prompt toast and stay open, with nothing sent to the feedback service and no other activity
 * started.
 */
package com.cysano.common.feedback.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.doutueis.standin.FeedbackService;
import com.doutueis.wgsa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FeedbackInputActivityTest {

    @Test
    public void blankFeedbackIsNotSent() throws Exception {
        // The service is started before the activity, so any request the activity sends would show
        // up in received().
        FeedbackService service = FeedbackService.start();
        FeedbackInputActivity input = Robolectric.buildActivity(FeedbackInputActivity.class).setup().get();
        ((EditText) input.findViewById(R.id.feedback_input_text)).setText("   ");
        input.findViewById(R.id.feedback_input_commit).performClick();
        // Idling the main looper for a second runs posted and short-delayed work, so a send that
        // was queued instead of skipped would have time to happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(service.received().isEmpty());
        assertFalse(input.isFinishing());
        assertNull(shadowOf(input).getNextStartedActivity());
    }
}
