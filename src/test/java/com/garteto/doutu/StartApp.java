/*
 * Starts the app as a launcher would under Robolectric: the splash activity runs, the activity it
 * asks for is built from its recorded Intent, and the resulting screen is printed as text and
 * drawn to a PNG. Native graphics mode makes the drawing produce real pixels, and the fixed
 * qualifiers fix the screen size. printTexts walks the view tree in child order, skipping anything
 * a user could not see.
 */
package com.garteto.doutu;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garteto.doutu.Activitys.RootActivity;
import com.garteto.doutu.Activitys.SplashAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start: Robolectric plays the Android host. It launches the launcher activity, lets
 * the splash pass into RootActivity (the storage permission granted, as a user would), prints
 * the texts on screen and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric does not start activities on its own; the splash's request is only recorded.
        // Idling two seconds of main-looper time runs anything the splash posted for up to that
        // long.
        Robolectric.buildActivity(SplashAdActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The recorded Intent is replayed into RootActivity, so it gets whatever extras the splash
        // put in.
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity root = Robolectric.buildActivity(RootActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The decor view spans the window, whose size follows the qualifiers: 360 by 640 dp at
        // xxhdpi's 3 pixels per dp.
        View screen = root.getWindow().getDecorView();
        System.out.println("Screen: " + root.getClass().getSimpleName());
        printTexts(screen);

        // ARGB_8888 keeps alpha, so transparent areas stay transparent in the PNG; the quality of
        // 100 does not matter for PNG, which is lossless.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream does not create a
        // missing target folder.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE, or whose rectangle lies wholly off screen, is skipped along
        // with all its children, so only text a user could see is printed.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
