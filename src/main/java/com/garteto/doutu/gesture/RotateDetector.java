package com.garteto.doutu.gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Reports the turn of the line between two fingers. getRotation() is the angle in degrees turned
 * since the last reported event, counter-clockwise on screen positive.
 */
public class RotateDetector {

    public interface RotateListener {
        boolean onRotate(RotateDetector detector);

        /** Returning false ignores this gesture. */
        boolean onRotateBegin(RotateDetector detector);

        void onRotateEnd(RotateDetector detector);
    }

    private final RotateListener listener;
    private boolean inProgress;
    private float prevAngle;
    private float rotation;

    public RotateDetector(Context context, RotateListener listener) {
        this.listener = listener;
    }

    public float getRotation() {
        return rotation;
    }

    /** Always true, like ScaleGestureDetector, so detectors chained after it see every event. */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!inProgress && event.getPointerCount() >= 2) {
                    begin(event, -1);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress && event.getPointerCount() >= 2) {
                    float angle = angle(event, -1);
                    rotation = angle - prevAngle;
                    // Keeps a turn across the ±180° line small, e.g. 179 to -179 gives -2, not 358.
                    if (rotation > 180) rotation -= 360;
                    if (rotation < -180) rotation += 360;
                    if (listener.onRotate(this)) {
                        prevAngle = angle;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                end();
                // With three or more fingers down, the remaining two start a new gesture.
                if (event.getPointerCount() > 2) {
                    begin(event, event.getActionIndex());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                end();
                break;
        }
        return true;
    }

    private void begin(MotionEvent event, int skipIndex) {
        prevAngle = angle(event, skipIndex);
        rotation = 0;
        inProgress = listener.onRotateBegin(this);
    }

    private void end() {
        if (inProgress) {
            inProgress = false;
            listener.onRotateEnd(this);
        }
    }

    /** Angle of the line from the first to the second pointer, leaving out skipIndex. */
    private static float angle(MotionEvent event, int skipIndex) {
        int first = skipIndex == 0 ? 1 : 0;
        int second = first + 1;
        if (second == skipIndex) second++;
        // Screen y grows downwards, so it is negated for a counter-clockwise positive angle.
        double dx = event.getX(second) - event.getX(first);
        double dy = event.getY(first) - event.getY(second);
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }
}
