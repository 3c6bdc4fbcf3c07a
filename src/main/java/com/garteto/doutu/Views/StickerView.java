package com.garteto.doutu.Views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.garteto.doutu.util.DensityUtils;

/**
 * One sticker on the editor. The view fills its container and draws its bitmap through a matrix,
 * first centred (scaled down to fit if larger). A touch on the bitmap selects it and drags it; two
 * fingers or the bottom-right handle scale and rotate it around its centre; the top-left handle
 * deletes it. Touches outside the bitmap and handles are left to the views below. While editable
 * it draws a frame and the two handles; otherwise only the bitmap.
 */
public class StickerView extends View {

    public interface StickerListener {
        void onStickerSelected(StickerView stickerView);

        void onStickerDeleted(StickerView stickerView);
    }

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int HANDLE = 2;
    private static final int PINCH = 3;
    private static final int DELETE = 4;

    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;

    private Bitmap bitmap;
    private boolean placed;
    private boolean editable = true;
    private boolean text;
    private StickerListener listener;

    private int mode = NONE;
    private float lastX;
    private float lastY;
    private float lastDistance;
    private float lastAngle;

    public StickerView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        handleRadius = DensityUtils.dip2px(context, 12);
        framePaint.setStrokeWidth(DensityUtils.dip2px(context, 1.5f));
    }

    /**
     * A replacement bitmap (recoloured or edited text) keeps the sticker's scale and rotation and
     * stays centred where the old one was.
     */
    public void setImageBitamp(Bitmap bitmap) {
        if (this.bitmap != null && placed) {
            float[] oldCentre = centre();
            this.bitmap = bitmap;
            float[] newCentre = centre();
            matrix.postTranslate(oldCentre[0] - newCentre[0], oldCentre[1] - newCentre[1]);
        } else {
            this.bitmap = bitmap;
            place();
        }
        invalidate();
    }

    public void setListener(StickerListener listener) {
        this.listener = listener;
    }

    public void setText(boolean text) {
        this.text = text;
    }

    public boolean isText() {
        return text;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    /** Centres the first bitmap once the view has a size. */
    private void place() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Fits inside the handles' reach, so both handles stay fully on the view.
        float scale = Math.min(1f, Math.min((getWidth() - 2 * handleRadius) / bitmap.getWidth(),
                (getHeight() - 2 * handleRadius) / bitmap.getHeight()));
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2,
                (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    /** The bitmap's corners on screen: top-left, top-right, bottom-right, bottom-left. */
    private float[] corners() {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(points);
        return points;
    }

    private float[] centre() {
        float[] point = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(point);
        return point;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, paint);
        if (!editable) {
            return;
        }
        float[] c = corners();
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], framePaint);
        }
        // Delete handle (top-left): a red circle with a cross.
        framePaint.setStyle(Paint.Style.FILL);
        framePaint.setColor(Color.RED);
        canvas.drawCircle(c[0], c[1], handleRadius, framePaint);
        framePaint.setColor(Color.WHITE);
        float d = handleRadius / 2;
        canvas.drawLine(c[0] - d, c[1] - d, c[0] + d, c[1] + d, framePaint);
        canvas.drawLine(c[0] - d, c[1] + d, c[0] + d, c[1] - d, framePaint);
        // Scale and rotate handle (bottom-right): a blue circle with a white dot.
        framePaint.setColor(Color.BLUE);
        canvas.drawCircle(c[4], c[5], handleRadius, framePaint);
        framePaint.setColor(Color.WHITE);
        canvas.drawCircle(c[4], c[5], handleRadius / 3, framePaint);
    }

    private boolean onHandle(float[] c, int index, float x, float y) {
        return Math.hypot(x - c[index], y - c[index + 1]) <= handleRadius * 1.5f;
    }

    private boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= bitmap.getWidth()
                && point[1] >= 0 && point[1] <= bitmap.getHeight();
    }

    /** Remembers the line from (fromX, fromY) to (x, y) that the next move is compared with. */
    private void startScaleRotate(float fromX, float fromY, float x, float y) {
        lastDistance = (float) Math.hypot(x - fromX, y - fromY);
        lastAngle = (float) Math.toDegrees(Math.atan2(y - fromY, x - fromX));
    }

    /** Scales by the ratio of the line's lengths and rotates by its turn, around the centre. */
    private void scaleRotate(float fromX, float fromY, float x, float y) {
        float distance = (float) Math.hypot(x - fromX, y - fromY);
        float angle = (float) Math.toDegrees(Math.atan2(y - fromY, x - fromX));
        float[] centre = centre();
        if (lastDistance > 0 && distance > 0) {
            float scale = distance / lastDistance;
            matrix.postScale(scale, scale, centre[0], centre[1]);
        }
        matrix.postRotate(angle - lastAngle, centre[0], centre[1]);
        lastDistance = distance;
        lastAngle = angle;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float[] c = corners();
                if (editable && onHandle(c, 0, x, y)) {
                    // Deleted when the finger lifts on the handle, so the view is not removed
                    // in the middle of a touch and a press that leaves the handle deletes nothing.
                    mode = DELETE;
                    return true;
                }
                if (editable && onHandle(c, 4, x, y)) {
                    float[] centre = centre();
                    startScaleRotate(centre[0], centre[1], x, y);
                    mode = HANDLE;
                    return true;
                }
                if (!onBitmap(x, y)) {
                    return false;
                }
                if (!editable && listener != null) {
                    listener.onStickerSelected(this);
                }
                lastX = x;
                lastY = y;
                mode = DRAG;
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                if (mode == DRAG && event.getPointerCount() == 2) {
                    startScaleRotate(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    mode = PINCH;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                } else if (mode == HANDLE) {
                    float[] centre = centre();
                    scaleRotate(centre[0], centre[1], x, y);
                } else if (mode == PINCH && event.getPointerCount() >= 2) {
                    scaleRotate(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The pinch ends; the sticker waits for a new touch rather than jumping to the
                // finger left down.
                if (mode == PINCH) {
                    mode = NONE;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == DELETE && listener != null && onHandle(corners(), 0, x, y)) {
                    listener.onStickerDeleted(this);
                }
                mode = NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
        }
        return mode != NONE;
    }
}
