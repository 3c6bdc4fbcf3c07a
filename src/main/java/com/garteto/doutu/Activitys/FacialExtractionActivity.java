/*
 * Lets the user place a photo with rotate, pinch and drag gestures, then turns what is on screen
 * into a masked grayscale cut-out and returns it as PNG bytes. The generated flag splits this into
 * two modes. In editing mode, gestures move the image. In preview mode, gestures are refused, the
 * slider re-runs the contrast step on maskedBitmap, and close or back restore the untouched
 * sourceBitmap. The first press of next does the snapshot and masking on a worker thread. The
 * second press sends the result back with setResult.
 */
package com.garteto.doutu.Activitys;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.doutueis.wgsa.R;
import com.garteto.doutu.gesture.DragDetector;
import com.garteto.doutu.gesture.RotateDetector;
import com.garteto.doutu.util.BitmapFilter;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FacialExtractionActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.facial_extraction_close:
                // setProgress can fire the slider listener, which puts an adjusted bitmap into the
                // view, so sourceBitmap must be set after it or it would be replaced.
                if(generated){
                    generated = false;
                    seekBar.setProgress(300);
                    adjustContainer.setVisibility(View.GONE);
                    nextButton.setText("下一步");
                    sourceImage.setImageBitmap(sourceBitmap);
                }else{
                    analytics.logEvent("取消表情素材制作", null);
                    finish();
                }
                break;
            case R.id.facial_extraction_next:
                if(!generated){ // 生成显示面板
                    final ProgressDialog progressDialog = new ProgressDialog(this);
                    progressDialog.setTitle("提示");
                    progressDialog.setMessage("正在生成，请稍后。。。");
                    progressDialog.show();
                    // The snapshot of the views is taken here on the UI thread, as a copy; the
                    // generation from it runs off the UI thread. All view updates are posted back
                    // with runOnUiThread.
                    centerContainer.setDrawingCacheEnabled(true);
                    final Bitmap drawingCache = Bitmap.createBitmap(centerContainer.getDrawingCache());
                    centerContainer.destroyDrawingCache();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap maskImage = BitmapFactory.decodeResource(getResources(), R.mipmap.mask);
                            maskImage.setHasAlpha(true);

                            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
                            paint.setXfermode(xfermode);

                            // The output is half the container's width and height. Drawing at
                            // minus half that size keeps the central region: for an 800x600
                            // container, the output is 400x300, and the snapshot drawn at
                            // (-200,-150) keeps x 200..600 and y 150..450.
                            int rectW = centerContainer.getWidth() / 2;
                            int rectH = centerContainer.getHeight() / 2;
                            maskedBitmap = Bitmap.createBitmap(rectW, rectH, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas();
                            canvas.setBitmap(maskedBitmap);
                            canvas.drawBitmap(drawingCache, -rectW / 2, -rectH / 2, null);
                            // With DST_IN, a snapshot pixel is kept only where the mask drawn at
                            // the same offset is opaque, and its alpha is multiplied by the mask's
                            // alpha.
                            canvas.drawBitmap(maskImage, -rectW / 2, -rectH / 2, paint);
                            paint.setXfermode(null);

                            // The slider's value at this moment decides the first preview.
                            resultBitmap = applyAdjustment(maskedBitmap, seekBar.getProgress());

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    // The user's rotation, scale and offset are already baked into
                                    // the snapshot, so the view transform is cleared to avoid
                                    // applying them twice.
                                    resetTransform();
                                    sourceImage.setImageBitmap(resultBitmap);
                                    generated = true;
                                    adjustContainer.setVisibility(View.VISIBLE);
                                    nextButton.setText("完成");
                                }
                            });
                        }
                    }).start();
                }else{
                    // 保存抠图，并返回
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // PNG keeps the transparency that the mask produced, and for this lossless
                    // format the quality value of 100 is ignored.
                    resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("OnResultNewFace", baos.toByteArray());
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The slider value is divided by 100, so 300 becomes 3.0f. Each call starts from the given
     * bitmap, so moving the slider never builds on earlier results.
     */
    private Bitmap applyAdjustment(Bitmap bitmap, int level){
        Bitmap gray = BitmapFilter.toGrayscale(bitmap);
        float saturation = level / 100.0f;
        return BitmapFilter.adjustContrast(gray, saturation, 3.5f);
    }

    /**
     * Keeps the stored fields in step with the view, since the gesture listeners add to these
     * fields.
     */
    private void resetTransform(){
        sourceImage.setScaleX(1.0f);
        sourceImage.setScaleY(1.0f);
        sourceImage.setTranslationX(0f);
        sourceImage.setTranslationY(0f);
        sourceImage.setRotation(0f);

        rotation = 0.0f;
        scale = 1.0f;
        translationX = 0.0f;
        translationY = 0.0f;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facial_extraction_layout);
        // The extra must be present, because the path is used without a null check below.
        sourcePath = getIntent().getStringExtra("KoutuSourcePath");

        centerContainer = (ConstraintLayout) findViewById(R.id.facial_extraction_center_container);

        sourceImage = (ImageView) findViewById(R.id.facial_extraction_soruce);

        // Glide shows the image asynchronously, while sourceBitmap is decoded separately for the
        // restore.
        Glide.with(this).load(sourcePath).into(sourceImage);
        // kept for close and back, which put the untouched photo back after a preview; a picked
        // photo comes as a file path or as a content Uri string
        try (InputStream in = sourcePath.startsWith("content:")
                ? getContentResolver().openInputStream(Uri.parse(sourcePath)) : new FileInputStream(sourcePath)) {
            sourceBitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

        closeButton  = (ImageView) findViewById(R.id.facial_extraction_close);
        closeButton.setOnClickListener(this);
        nextButton = (TextView) findViewById(R.id.facial_extraction_next);
        nextButton.setOnClickListener(this);

        adjustContainer = (ConstraintLayout) findViewById(R.id.facial_extraction_adjust_container);
        seekBar = (SeekBar) findViewById(R.id.facial_extraction_seekBar);
        seekBar.setOnSeekBarChangeListener(seekBarListener);

        // The detectors are fed from onTouchEvent.
        rotateDetector = new RotateDetector(this, rotateListener);
        scaleDetector = new ScaleGestureDetector(this, scaleListener);
        dragDetector = new DragDetector(this, dragListener);
    }

    private ConstraintLayout centerContainer;

    private ImageView sourceImage;
    private Bitmap sourceBitmap;
    private Bitmap maskedBitmap;
    private Bitmap resultBitmap;

    private String sourcePath;

    private ImageView closeButton;
    private TextView nextButton;

    private ConstraintLayout adjustContainer;
    private SeekBar seekBar;
    private boolean generated;

    RotateDetector rotateDetector;
    ScaleGestureDetector scaleDetector;
    DragDetector dragDetector;

    private float rotation = 0.0f;
    private float scale = 1.0f;
    private float translationX = 0.0f;
    private float translationY = 0.0f;

    RotateDetector.RotateListener rotateListener = new RotateDetector.RotateListener() {
        @Override
        public boolean onRotate(RotateDetector rotateDetector) {
            // The detector's angle is subtracted, and % keeps the total between -360 and 360; for
            // example, 350 plus a turn of 20 gives 370, which becomes 10.
            rotation = rotation + (-rotateDetector.getRotation());
            rotation = rotation % 360;
            sourceImage.setRotation(rotation);
            return true;
        }

        @Override
        public boolean onRotateBegin(RotateDetector rotateDetector) {
            // Returning false while a preview is shown refuses the gesture, so the result stays
            // unmoved.
            return !generated;
        }

        @Override
        public void onRotateEnd(RotateDetector rotateDetector) {

        }
    };

    ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            float factor = scaleGestureDetector.getScaleFactor();
            // The factor always multiplies the stored scale, but the view is updated only at 0.2
            // or above. For example, 0.25 times 0.7 gives 0.175, so the view keeps its last size
            // until the stored scale climbs back to 0.2.
            scale *= factor;
            if(scale < 0.2)
                return true;

            sourceImage.setScaleX(scale);
            sourceImage.setScaleY(scale);
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            return !generated;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {

        }
    };

    DragDetector.DragListener dragListener = new DragDetector.DragListener() {
        @Override
        public boolean onDrag(DragDetector dragDetector) {
            translationX = translationX + dragDetector.getDelta().x;
            translationY = translationY + dragDetector.getDelta().y;
            sourceImage.setTranslationX(translationX);
            sourceImage.setTranslationY(translationY);
            return true;
        }

        @Override
        public boolean onDragBegin(DragDetector dragDetector) {
            return !generated;
        }

        @Override
        public void onDragEnd(DragDetector dragDetector) {

        }
    };

    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // This is rebuilt from maskedBitmap, and it also runs when setProgress changes the
            // value from code.
            resultBitmap = applyAdjustment(maskedBitmap, seekBar.getProgress());
            sourceImage.setImageBitmap(resultBitmap);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In preview, back does what close does and returns to editing. Otherwise the default
        // handling closes the activity.
        if(keyCode == KeyEvent.KEYCODE_BACK && generated){
            generated = false;
            seekBar.setProgress(300);
            adjustContainer.setVisibility(View.GONE);
            nextButton.setText("下一步");
            sourceImage.setImageBitmap(sourceBitmap);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // With &&, the scale detector sees the event only if the rotate detector returns true, and
        // the drag detector only if both before it do. If any returns false, the result falls back
        // to the superclass.
        if(rotateDetector != null && scaleDetector != null && dragDetector != null)
            return (rotateDetector.onTouchEvent(motionEvent) && scaleDetector.onTouchEvent(motionEvent) && dragDetector.onTouchEvent(motionEvent) ||
                    super.onTouchEvent(motionEvent));
        return super.onTouchEvent(motionEvent);
    }
}
