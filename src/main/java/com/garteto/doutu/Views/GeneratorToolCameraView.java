/*
 * Inflates a two-button camera toolbar and passes each button click to one CameraActionListener,
 * choosing the callback by the clicked view's id.
 */
package com.garteto.doutu.Views;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.doutueis.wgsa.R;

public class GeneratorToolCameraView extends ConstraintLayout implements View.OnClickListener {
    private TextButton koutuButton;
    private TextButton bgButton;

    private CameraActionListener listener;

    /**
     * Receives the two button clicks, and the clicked view is passed through unchanged.
     */
    public interface CameraActionListener {
        void onKoutuClick(View v);
        void onBackgroundClick(View v);
    }

    public GeneratorToolCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout is attached to this view, so both button ids are found among its own
        // children.
        LayoutInflater.from(context).inflate(R.layout.generator_tool_camera_view, this, true);

        this.koutuButton = (TextButton)findViewById(R.id.generator_tool_camera_view_koutu);
        this.koutuButton.setOnClickListener(this);

        this.bgButton = (TextButton)findViewById(R.id.generator_tool_camera_view_bg);
        this.bgButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks are dropped. An id other than the two buttons matches no
        // case, so no callback is made.
        if (this.listener != null) {
            switch (v.getId()) {
                case R.id.generator_tool_camera_view_bg: {
                    this.listener.onBackgroundClick(v);
                } break;

                case R.id.generator_tool_camera_view_koutu: {
                    this.listener.onKoutuClick(v);
                } break;
            }
        }
    }

    public void setListener(CameraActionListener listener) {
        this.listener = listener;
    }
}
