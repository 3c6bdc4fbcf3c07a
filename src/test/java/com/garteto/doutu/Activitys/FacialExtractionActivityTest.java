/*
 * Checks how FacialExtractionActivity leaves its preview. After Next switches to the preview, both
 * the close button and the back key go back to the source photo at its original size, and only a
 * close while the source is shown finishes the activity. One flow is run twice: once with a plain
 * file path and once with a FileProvider content Uri.
 */
package com.garteto.doutu.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.doutueis.wgsa.R;
import com.garteto.doutu.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FacialExtractionActivityTest {

    /**
     * The photo is a sample from the app's cache folder, and the assertions rely on it already
     * being there.
     */
    private final File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "extracted/脸部/卡通脸/1.png");
    private FacialExtractionActivity facial;
    private TextView next;

    @Test
    public void closeOrBackAfterNextPutsTheSourcePhotoBackThenCloseLeaves() {
        closeOrBackAfterNextPutsThePhotoBackThenCloseLeaves(photo.getPath());
    }

    @Test
    public void aPhotoPickedAsAContentUriComesBackToo() {
        // The Uri uses the same authority string as RatingHelper, so the activity must open the
        // photo through the content resolver.
        Uri picked = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.coolapps.doutu.fileProvider", photo);
        closeOrBackAfterNextPutsThePhotoBackThenCloseLeaves(picked.toString());
    }

    private void closeOrBackAfterNextPutsThePhotoBackThenCloseLeaves(String sourcePath) {
        facial = Robolectric.buildActivity(FacialExtractionActivity.class,
                new Intent().putExtra("KoutuSourcePath", sourcePath)).setup().get();
        next = facial.findViewById(R.id.facial_extraction_next);
        View close = facial.findViewById(R.id.facial_extraction_close);

        // Close is checked first and back second, each after a fresh preview, so each path starts
        // from the preview state.
        preview();
        close.performClick();
        assertSourceShown();
        preview();
        facial.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertSourceShown();
        assertFalse(facial.isFinishing());

        // Close now finishes the activity only because the source is being shown and not the
        // preview.
        close.performClick();
        assertTrue(facial.isFinishing());
    }

    private void preview() {
        next.performClick();
        // The button's text turns to 完成 once the preview is ready, and the test waits for this
        // because the preview is not built synchronously.
        Wait.until(() -> "完成".contentEquals(next.getText()));
        assertEquals(View.VISIBLE, facial.findViewById(R.id.facial_extraction_adjust_container).getVisibility());
    }

    private void assertSourceShown() {
        assertEquals("下一步", next.getText().toString());
        assertEquals(View.GONE, facial.findViewById(R.id.facial_extraction_adjust_container).getVisibility());
        Bitmap shown = ((BitmapDrawable) ((ImageView) facial.findViewById(R.id.facial_extraction_soruce)).getDrawable()).getBitmap();
        // Matching the width of the freshly decoded file shows that the full source bitmap came
        // back, not a cropped or scaled preview.
        assertEquals(BitmapFactory.decodeFile(photo.getPath()).getWidth(), shown.getWidth());
    }
}
