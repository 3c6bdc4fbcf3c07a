/*
 * Collects a feedback text and sends it through FeedbackManager. On success it opens the
 * confirmation screen and closes itself. On failure it stays open with the text kept, so the user
 * can try again.
 */
package com.cysano.common.feedback.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.cysano.common.feedback.FeedbackManager;
import com.doutueis.wgsa.R;
import com.garteto.doutu.Activitys.SendSuccessfulActivity;

/**
 * Feedback form: a text field and a 提交 button. A sent text opens the confirmation screen.
 */
public class FeedbackInputActivity extends Activity {

    private EditText contentText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_input_layout);
        contentText = (EditText) findViewById(R.id.feedback_input_text);
        findViewById(R.id.feedback_input_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        // Trimmed, so a text of only spaces counts as empty and is rejected below; the trimmed
        // text is what gets sent.
        String text = contentText.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The result arrives on the main thread, so the callback may start activities and show
        // toasts directly.
        FeedbackManager.getInstance(this).send(text, new FeedbackManager.SendCallback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    Intent intent = new Intent(FeedbackInputActivity.this, SendSuccessfulActivity.class);
                    // The confirmation screen reads this flag; this form always passes false.
                    intent.putExtra("isWenjuan", false);
                    startActivity(intent);
                    // finish removes the form, so Back from the confirmation screen does not
                    // return to the text that was sent.
                    finish();
                } else {
                    Toast.makeText(FeedbackInputActivity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
