/*
 * A Robolectric run that starts the app from its launcher intent, advances the main looper in 20
 * ms steps until the splash starts another activity, then builds that activity and lets it settle.
 * It prints the class name and every visible non-empty text of that screen, and draws its decor
 * view into a PNG. frames and collectTexts are helpers used only by start.
 */
package com.zennora.router.manager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennora.router.manager.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command: launches the manifest's launcher activity on Robolectric, lets the
 * splash finish, prints the screen that shows with its visible texts and saves a screenshot at
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Each step moves the main looper's clock on by 20 ms and runs the posted work and frame
     * callbacks that fall due.
     */
    private static void frames(int count) {
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static void collectTexts(View view, StringBuilder out) {
        // A view that is not visible cuts off its whole subtree, so its children are not listed
        // either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            // Depth first, so texts print in view-tree order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void start() throws Exception {
        // With the choreographer paused, frames run only when frames advances the clock, so
        // endlessly repeating animations cannot keep the looper busy.
        ShadowChoreographer.setPaused(true);
        WiFiExpressApplication app = WiFiExpressApplication.getInstance();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        System.out.println("Launched: " + screen.getClass().getSimpleName());
        Intent next = null;
        // Up to 500 tries of 20 ms each, about 10 s; the real sleep gives time to any work done
        // off the main looper. If nothing starts, next stays null and the class lookup below
        // throws.
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(20);
            frames(1);
            next = shadowOf(screen).getNextStartedActivity();
        }
        // The started intent names its target only by class name; it is loaded and checked to be
        // an Activity so Robolectric can build it with that same intent.
        Class<? extends Activity> shown = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        screen = Robolectric.buildActivity(shown, next).setup().get();
        // 50 frames move the clock on by 1 s so the new screen's posted work and animations settle
        // before it is read.
        frames(50);
        View decor = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(decor, texts);
        System.out.println("Showing: " + shown.getSimpleName() + "\n" + texts);
        // Needs the decor view laid out with a non-zero size, since createBitmap rejects a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Relative to the working directory; the target folder must already exist or
        // FileOutputStream throws.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
