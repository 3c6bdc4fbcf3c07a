package com.garteto.doutu.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Reports one-finger moves. getDelta() is the distance moved since the last event; moves made
 * with more than one finger down are not reported.
 */
public class DragDetector {

    public interface DragListener {
        boolean onDrag(DragDetector detector);

        /** Returning false ignores this gesture. */
        boolean onDragBegin(DragDetector detector);

        void onDragEnd(DragDetector detector);
    }

    private final DragListener listener;
    private final PointF delta = new PointF();
    private boolean inProgress;
    private float lastX;
    private float lastY;

    public DragDetector(Context context, DragListener listener) {
        this.listener = listener;
    }

    public PointF getDelta() {
        return delta;
    }

    /** Always true, like ScaleGestureDetector. */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                delta.set(0, 0);
                inProgress = listener.onDragBegin(this);
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress && event.getPointerCount() == 1) {
                    delta.set(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    listener.onDrag(this);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Continue from the finger that stays down, so the drag does not jump.
                if (event.getPointerCount() == 2) {
                    int remaining = event.getActionIndex() == 0 ? 1 : 0;
                    lastX = event.getX(remaining);
                    lastY = event.getY(remaining);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (inProgress) {
                    inProgress = false;
                    listener.onDragEnd(this);
                }
                break;
        }
        return true;
    }
}
