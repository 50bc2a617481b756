/*
 * Walks the running app screen by screen under Robolectric. launch starts the server, picks the
 * first activity and follows at most five screens. For each screen, show prints its visible texts
 * and saves a PNG, and the next screen is the intent that screen started. start builds each
 * activity with its component set, then calls idle. idle pumps the paused main looper so that
 * answers arriving from other threads get handled.
 */
package com.peldelia.dev;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test (surefire's includes don't match it): run by {@link RunApp}. Starts the stand-in server, then the
 * manifest's MAIN/LAUNCHER activity (or -Dlaunch.activity), follows the screens it starts, prints each screen's
 * visible texts and writes target/screenshots/*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // The server is started before any screen, so that the first screen's requests get
        // answers.
        com.peldelia.server.StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        String name = System.getProperty("launch.activity", "");
        // Without the property, the package's launcher entry is looked up.
        if (name.isEmpty()) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            // An activity-alias reports its real class in targetActivity, which is what
            // Class.forName must load. An empty result throws here.
            name = found.get(0).activityInfo.targetActivity != null
                    ? found.get(0).activityInfo.targetActivity : found.get(0).activityInfo.name;
        }
        Activity activity = start(name, intent);
        // The five-screen cap ends a chain of screens that keeps starting new ones.
        for (int screen = 1; activity != null && screen <= 5; screen++) {
            show(activity, screen);
            Intent next = shadowOf(app).getNextStartedActivity();
            // A start is looked for on the application first, then on the activity itself.
            if (next == null) next = shadowOf(activity).getNextStartedActivity();
            activity = next == null ? null : start(next.getComponent().getClassName(), next);
        }
    }

    private static Activity start(String name, Intent intent) throws Exception {
        System.out.println("== " + name);
        // Copies the intent, keeping its action, categories and extras, and aims it at the named
        // class in this package.
        Intent start = new Intent(intent).setComponent(
                new ComponentName(RuntimeEnvironment.getApplication().getPackageName(), name));
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), start).setup();
        // Gives the screen 4000 ms of looper passes before it is read.
        idle(4000);
        return controller.get();
    }

    /** Lets the main looper run while answers from the server arrive on Rx's io threads. */
    static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // In paused looper mode, main-thread tasks run only when the looper is idled. Each
            // pass runs them and then sleeps 50 ms, so 4000 ms gives about 80 passes.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println(texts);
        int w = 1080, h = 1920;
        // EXACTLY specs force a 1080 by 1920 layout whatever the window size is.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Drawing fills real pixels only because the class runs in NATIVE graphics mode.
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        // For example, "1-SplashActivity.png". The screen number keeps the files in order and
        // tells apart repeat visits to the same class.
        File file = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    private static void collect(View view, StringBuilder texts) {
        // INVISIBLE and GONE views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            // Depth-first, parent before children, so the texts print in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
