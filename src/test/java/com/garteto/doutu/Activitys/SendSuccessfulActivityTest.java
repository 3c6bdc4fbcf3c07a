/*
 * Robolectric tests of SendSuccessfulActivity, whose text is chosen by the boolean extra
 * "isWenjuan". With false it shows the feedback confirmation, with a title and the user ID taken
 * from FeedbackManager. With true it hides the title and shows questionnaire thanks.
 */
package com.garteto.doutu.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cysano.common.feedback.FeedbackManager;
import com.doutueis.wgsa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SendSuccessfulActivityTest {

    private static SendSuccessfulActivity open(boolean questionnaire) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendSuccessfulActivity.class)
                .putExtra("isWenjuan", questionnaire);
        return Robolectric.buildActivity(SendSuccessfulActivity.class, intent).setup().get();
    }

    private static String text(SendSuccessfulActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void feedbackConfirmationShowsTheUserIdAndCloseFinishes() {
        SendSuccessfulActivity done = open(false);
        assertEquals("意见反馈", text(done, R.id.fd_success_title));
        assertEquals(done.getString(R.string.feedback_success), text(done, R.id.fd_success_t1));
        // The ID line is a fixed prefix followed by FeedbackManager's user ID, so the check holds
        // for whatever ID the manager reports.
        assertEquals("您的用户ID：" + FeedbackManager.getInstance(done).getUserId(), text(done, R.id.fd_success_t2));

        done.findViewById(R.id.fd_success_close).performClick();
        // The close button finishes the activity.
        assertTrue(done.isFinishing());
    }

    @Test
    public void questionnaireConfirmationHasNoTitleAndThanks() {
        SendSuccessfulActivity done = open(true);
        // The title is removed from the layout (GONE), not just left empty.
        assertEquals(View.GONE, done.findViewById(R.id.fd_success_title).getVisibility());
        assertEquals("提交成功", text(done, R.id.fd_success_t1));
        assertEquals("感谢您参与问卷调查", text(done, R.id.fd_success_t2));
    }
}
