/*
 * Checks BitmapFilter's grayscale and contrast on one-row bitmaps built from given ARGB pixels,
 * comparing every output pixel.
 */
package com.garteto.doutu.util;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapFilterTest {

    @Test
    public void grayscaleWeighsRedGreenBlueAndKeepsAlpha() {
        Bitmap gray = BitmapFilter.toGrayscale(bitmap(0x80FF0000, 0xFF00FF00, 0x400000FF));
        // Alpha stays 0x80, 0xFF and 0x40; the gray levels 0x4C, 0x96 and 0x1C (76, 150, 28) equal
        // full red, green and blue times 0.3, 0.59 and 0.11 with the fraction dropped.
        assertArrayEquals(new int[] {0x804C4C4C, 0xFF969696, 0x401C1C1C}, pixels(gray));
    }

    @Test
    public void contrastSpreadsAroundTheBrightenedMeanAndClamps() {
        Bitmap adjusted = BitmapFilter.adjustContrast(bitmap(0xFF8C6400, 0x80A064C8), 1.2f, 2f);
        // Alpha and zero channels are kept, and the second pixel's blue of 0xC8 (200) comes out at
        // the 0xFF limit, so the result is clamped to the channel range.
        assertArrayEquals(new int[] {0xFFA07800, 0x80C878FF}, pixels(adjusted));
    }

    private static Bitmap bitmap(int... pixels) {
        // A width equal to the pixel count and a height of 1 give a single row, read back in the
        // same order.
        return Bitmap.createBitmap(pixels, pixels.length, 1, Bitmap.Config.ARGB_8888);
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }
}
