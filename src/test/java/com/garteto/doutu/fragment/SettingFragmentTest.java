/*
 * Tests rows of the settings list on the main screen. Feedback sent through FeedbackInputActivity
 * should reach a FeedbackService the test starts, and the rating, cache, policy and agreement rows
 * should start their screens or show their toasts. tapRow clicks a row by its title and returns
 * the Intent that click started. sendFeedback drives the form from that Intent through to the
 * confirmation screen.
 */
package com.garteto.doutu.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cysano.common.feedback.FeedbackManager;
import com.cysano.common.feedback.activity.FeedbackInputActivity;
import com.cysano.common.feedback.activity.PrivacyPolicyWebActivity;
import com.doutueis.standin.FeedbackService;
import com.doutueis.wgsa.R;
import com.garteto.doutu.Activitys.RootActivity;
import com.garteto.doutu.Activitys.SendSuccessfulActivity;
import com.garteto.doutu.Screens;
import com.garteto.doutu.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /**
     * Only rows the list has laid out as children can be found, so a title not laid out ends in
     * AssertionError; if the click starts nothing, the returned Intent is null.
     */
    private static Intent tapRow(RootActivity root, String title) {
        for (Fragment fragment : root.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingFragment) {
                RecyclerView list = fragment.getView().findViewById(R.id.my_setting_self_content);
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView label = list.getChildAt(i).findViewById(R.id.my_setting_content_item_title);
                    if (title.equals(label.getText().toString())) {
                        list.getChildAt(i).performClick();
                        return shadowOf(root).getNextStartedActivity();
                    }
                }
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static void sendFeedback(Intent form, FeedbackService service) {
        // Robolectric does not follow started Intents itself, so the form is built here from the
        // one the row produced.
        FeedbackInputActivity input = Robolectric.buildActivity(FeedbackInputActivity.class, form).setup().get();
        ((EditText) input.findViewById(R.id.feedback_input_text)).setText("  多一些猫的表情 ");
        // The text typed above has spaces on both sides, and the service must receive it trimmed.
        input.findViewById(R.id.feedback_input_commit).performClick();
        // Sending finishes off the main thread; the form finishing marks the end, after which the
        // service's record is read.
        Wait.until(input::isFinishing);
        // The user id read after sending must match both the id the service received and the one
        // the confirmation shows.
        String userId = FeedbackManager.getInstance(input).getUserId();
        assertEquals(1, service.received().size());
        assertEquals(userId, service.received().get(0).userId);
        assertEquals("多一些猫的表情", service.received().get(0).content);

        // The form's next Intent is replayed into SendSuccessfulActivity, which must show that
        // same user id.
        Intent next = shadowOf(input).getNextStartedActivity();
        SendSuccessfulActivity done = Robolectric.buildActivity(SendSuccessfulActivity.class, next).setup().get();
        TextView subtitle = done.findViewById(R.id.fd_success_t2);
        assertEquals("您的用户ID：" + userId, subtitle.getText().toString());
    }

    @Test
    public void feedbackReachesTheServiceAndTheConfirmationShowsTheUserId() throws Exception {
        // The service starts before the screen, so it is ready when the form sends.
        FeedbackService service = FeedbackService.start();
        Intent form = tapRow(Screens.launchRoot().get(), "意见反馈");
        assertEquals(FeedbackInputActivity.class.getName(), form.getComponent().getClassName());
        sendFeedback(form, service);
    }

    @Test
    public void feedbackStillSendsAfterTheMainScreenIsRecreated() throws Exception {
        FeedbackService service = FeedbackService.start();
        ActivityController<RootActivity> controller = Screens.launchRoot();
        // Recreating replaces RootActivity and its fragments; the row is then tapped on the new
        // instance from controller.get().
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        sendFeedback(tapRow(controller.get(), "意见反馈"), service);
    }

    @Test
    public void rateCacheAndPolicyRows() throws Exception {
        // Set before launch, so the screen, getExternalFilesDir below and the cache row all see
        // mounted storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RootActivity root = Screens.launchRoot().get();

        Intent market = tapRow(root, "给我们评分");
        assertEquals("market://details?id=" + root.getPackageName(), market.getDataString());
        // With activity checking on, starting an Intent that no installed activity resolves fails,
        // so the second tap is expected to end in the no-market toast.
        shadowOf(root.getApplication()).checkActivities(true);
        tapRow(root, "给我们评分");
        assertEquals(root.getString(R.string.no_market_install_message), ShadowToast.getTextOfLatestToast());

        // The file sits in a Doutu folder under the app's external Pictures folder, which the
        // cache row is expected to empty.
        File cached = new File(root.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Doutu/old.png");
        cached.getParentFile().mkdirs();
        cached.createNewFile();
        tapRow(root, "缓存清理");
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        // The toast comes at once, but the file is removed only later, so its removal is waited
        // for.
        Wait.until(() -> !cached.exists());

        // Checking is turned off again so the policy and agreement Intents are recorded rather
        // than refused; both rows pass their page through a webUrl extra.
        shadowOf(root.getApplication()).checkActivities(false);
        Intent policy = tapRow(root, "隐私政策");
        assertEquals(PrivacyPolicyWebActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("https://www.studio.example/moreapps/privacy_policy/policy_cn.html", policy.getStringExtra("webUrl"));
        assertEquals("https://www.studio.example/protocol/", tapRow(root, "用户协议").getStringExtra("webUrl"));
    }
}
