/*
 * Runs the app's start path as a test so that it can be used as a launch command. It starts the
 * splash screen and takes the Intent it starts. It resolves that Intent to an activity class
 * through the package manager and starts that class with the same Intent. It then prints the
 * screen's texts and draws the decor view into a PNG. The fixed qualifiers and the native graphics
 * mode give the drawing a real size and real pixels.
 */
package com.velvirex.redframe;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.velvirex.redframe.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): starts the backend replacement, launches the manifest's launcher through the real
 * Application, follows it to the first screen it opens, prints that screen's texts and writes target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        waitUntil("the first screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Resolving through the package manager also handles an Intent that names an action rather
        // than a class.
        String name = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0).activityInfo.name;
        Activity screen = start(Class.forName(name).asSubclass(Activity.class), next);
        waitUntil("the screen drawn", () -> true);
        View root = screen.getWindow().getDecorView();
        assertNotNull(root);
        System.out.println("== " + name + "\n" + visibleTexts(root));
        // The bitmap takes the decor view's laid-out size. FileOutputStream throws if the target
        // directory does not exist under the working directory.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/start-screen.png");
    }

}
