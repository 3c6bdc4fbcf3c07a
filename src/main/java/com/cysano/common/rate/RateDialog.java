/*
 * A dialog built entirely in code from a Builder. The builder collects the message, the two button
 * labels and their listeners, and its show() creates and shows the dialog in one call. The dialog
 * keeps the builder and reads its values in onCreate. There it lays out the message above a row of
 * two equal-width buttons.
 */
package com.cysano.common.rate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Rating prompt: a message and two buttons. Each button dismisses the dialog, then calls its
 * listener.
 */
public class RateDialog extends Dialog {

    public interface OnPositiveClickListener {
        void onClick(RateDialog dialog, String which);
    }

    public interface OnNegativeClickListener {
        void onClick(RateDialog dialog);
    }

    /**
     * Read in onCreate, which runs on the first show(), so builder changes made after that do not
     * reach the views.
     */
    private final Builder builder;

    private RateDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView below, since a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp in pixels; for example, at density 2.0 this is 32 px. It is used for the outer
        // padding and the gap under the message.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);

        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        TextView messageView = new TextView(getContext());
        messageView.setText(builder.message);
        messageView.setPadding(0, 0, 0, padding);
        content.addView(messageView);

        LinearLayout buttons = new LinearLayout(getContext());
        Button negativeButton = new Button(getContext());
        negativeButton.setText(builder.negativeText);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // A null listener just makes the button close the dialog.
                if (builder.negativeListener != null) {
                    builder.negativeListener.onClick(RateDialog.this);
                }
            }
        });
        Button positiveButton = new Button(getContext());
        positiveButton.setText(builder.positiveText);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (builder.positiveListener != null) {
                    // The listener receives the positive label as its second argument.
                    builder.positiveListener.onClick(RateDialog.this, builder.positiveText);
                }
            }
        });
        // Width 0 with weight 1 for both buttons splits the row in half whatever the label
        // lengths; the negative button is added first, so it sits on the left.
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);

        setContentView(content);
    }

    /**
     * Setters return the builder for chaining; any value never set stays null.
     */
    public static class Builder {
        private final Context context;
        private String message;
        private String positiveText;
        private String negativeText;
        private OnPositiveClickListener positiveListener;
        private OnNegativeClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, OnPositiveClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnNegativeClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Each call makes a new dialog from the current values, so one builder can show several
         * dialogs.
         */
        public RateDialog show() {
            RateDialog dialog = new RateDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
