/*
 * Confirmation screen shown after a submission. The boolean extra "isWenjuan" picks the text. When
 * it is true, the title is hidden and the questionnaire success text is shown. Otherwise the
 * feedback texts are shown, with the user id from FeedbackManager put into the subtitle. A click
 * handled here closes the screen, and no ads container is given.
 */
package com.garteto.doutu.Activitys;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.doutueis.wgsa.R;
import com.cysano.common.BaseAdsActivity;
import com.cysano.common.feedback.FeedbackManager;

public class SendSuccessfulActivity extends BaseAdsActivity implements View.OnClickListener {

    private TextView titleText,closeText,messageText,subtitleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_successful_layout);

        titleText = (TextView) findViewById(R.id.fd_success_title);
        closeText = (TextView) findViewById(R.id.fd_success_close);
        messageText = (TextView) findViewById(R.id.fd_success_t1);
        subtitleText = (TextView) findViewById(R.id.fd_success_t2);

        // A missing extra defaults to false, which selects the feedback branch.
        boolean isWenjuan = getIntent().getBooleanExtra("isWenjuan",false);

        if(isWenjuan) {
            titleText.setVisibility(View.GONE);

            messageText.setText(getResources().getString(R.string.commit_success));
            subtitleText.setText(getResources().getString(R.string.wenjuan_commit_subtitle));
        }
        else {
            titleText.setText(getResources().getString(R.string.feedback_text));
            closeText.setText(getResources().getString(R.string.close));
            messageText.setText(getResources().getString(R.string.feedback_success));

            String userId = FeedbackManager.getInstance(this).getUserId();
            // The user id is put into the format placeholders of the feedback subtitle string
            // resource.
            String subtitle = String.format(getResources().getString(R.string.feedback_success_subtitle),userId);

            subtitleText.setText(subtitle);
        }
    }

    @Override
    public void onClick(View v) {
        // Any view routed to this listener closes the screen the same way.
        this.finish();
    }

    @Override
    public ViewGroup getAdsContainer() {
        return null;
    }
}
