/*
 * Starts LauncherActivity under Robolectric with native graphics on a 360x640dp xhdpi screen,
 * waits 2.5 s of wall-clock time, and then draws the activity's decor view into a bitmap. If a
 * dialog is showing at that point, it is drawn centred over a half-dark layer on the same canvas.
 * The picture is saved as a PNG, and the test asserts nothing.
 */
package com.prisanex.five;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.prisanex.five.ui.mime.launcher.LauncherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * Starts the app as its host does: the launcher, past its countdown, with the stand-in data server.
 * Prints the foreground activity and writes target/launch.png. Run with: mvn test -Dtest=LaunchApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp extends AppTest {
    @Test
    public void launch() throws Exception {
        Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The deadline is fixed once, before waiting, so the condition can only turn true after
        // 2500 ms have passed, however often it is checked.
        long end = System.currentTimeMillis() + 2500;
        waitFor(() -> System.currentTimeMillis() > end);
        System.out.println("Foreground activity: " + activity.getClass().getName());
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the size of the laid-out decor view; at xhdpi (2x), a decor that fills
        // the 360x640dp screen gives 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog over it: " + dialog.getClass().getName());
            View window = dialog.getWindow().getDecorView();
            // Black at alpha 0x80 dims the activity already drawn by about half before the dialog
            // is painted over it.
            canvas.drawColor(Color.argb(0x80, 0, 0, 0));
            // Centres the dialog: a 600 px wide dialog on a 720 px screen is shifted (720 - 600) /
            // 2 = 60 px to the right.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // The relative path resolves against the working directory, so the target folder must
        // already exist there or FileOutputStream throws; PNG is lossless, so the quality 100 is
        // ignored.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
