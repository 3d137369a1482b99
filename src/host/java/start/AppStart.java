package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvador.mesmart.ui.loading.LoadingActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: the host's part of running the app, as Android would, under
 * Robolectric. It starts the stand-in, creates the app from the manifest, launches the launcher
 * activity and follows each activity the app starts, running the main looper until the screen
 * settles; for each screen it saves a PNG and prints the screen's texts. It is not a test and
 * asserts nothing.
 */
public class AppStart {
    public static void main(String[] args) throws Exception {
        // Robolectric loads Host in its own class loader: the folder goes there as a property.
        File out = new File(args.length > 0 ? args[0] : "target/start");
        // Files of an earlier run stay in the folder; a PNG with the same name is overwritten.
        out.mkdirs();
        System.setProperty("start.out", out.getPath());
        // System properties are shared with Robolectric's sandbox, so these are in place before
        // the app is created there.
        System.setProperty("mesmart.server", "127.0.0.1");
        System.setProperty("mesmart.airkiss", "127.0.0.1:10001");
        StandIn standIn = new StandIn();
        // Stays false if start() or the run throws, so the exit status is then 1.
        boolean ok = false;
        try {
            standIn.start();
            Result result = new JUnitCore().run(Host.class);
            for (Failure failure : result.getFailures()) {
                System.err.println(failure.getTrace());
            }
            ok = result.wasSuccessful();
        } finally {
            standIn.stop();
            System.exit(ok ? 0 : 1);
        }
    }

    /** Runs inside Robolectric's sandbox. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public static class Host {
        @Test
        public void run() throws Exception {
            // Android gives the app its real process id (crash reporting reads /proc/<pid>/cmdline)
            // before the app is created.
            ShadowProcess.setPid((int) ProcessHandle.current().pid());
            // setup() takes the activity through create, start, resume and visible before the
            // first settle.
            Activity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
            // At most 10 screens, so an app that keeps starting activities still ends the run.
            for (int screen = 1; activity != null && screen <= 10; screen++) {
                Intent next = settle();
                show(activity, screen);
                // An intent with no component (an implicit one) cannot be built here, so it ends
                // the run.
                if (next == null || next.getComponent() == null) break;
                Class<? extends Activity> type =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // Built from next, so the extras the app put on it reach the new activity.
                activity = Robolectric.buildActivity(type, next).setup().get();
            }
        }

        /** Runs the main looper (and lets the app's background work run) until a screen is started or 4 s pass. */
        private Intent settle() throws InterruptedException {
            // 40 rounds of 100 ms: at most about 4 s per screen, plus the time idle() itself
            // takes.
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null) {
                    // One more idle so work queued in the same round runs before the screen is
                    // drawn.
                    shadowOf(Looper.getMainLooper()).idle();
                    return next;
                }
                // The pause lets the app's background threads post their results to the main
                // looper.
                Thread.sleep(100);
            }
            return null;
        }

        private void show(Activity activity, int screen) throws Exception {
            List<View> roots = windowRoots();
            View decor = activity.getWindow().getDecorView();
            // Removed and put back at index 0, so the activity is drawn first and only once, under
            // any dialogs.
            roots.remove(decor);
            roots.add(0, decor);
            // Fixed 480x800 canvas on white; every PNG has this size.
            int width = 480, height = 800;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            // Two-digit number first, e.g. "03-LoadingActivity", so the files sort in screen
            // order.
            String name = String.format("%02d-%s", screen, activity.getClass().getSimpleName());
            System.out.println("== " + name);
            for (View root : roots) {
                boolean window = root != decor;
                // Other windows get 90% of the width (480 * 9 / 10 = 432) and at most the full
                // height, so a dialog wraps its content.
                int w = window ? width * 9 / 10 : width;
                root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, window ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY));
                root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
                // save/restore keeps one window's translation from moving the next window.
                canvas.save();
                if (window) {
                    // Dims what is drawn so far, then centres the window: a 432 px wide dialog
                    // moves 24 px right.
                    canvas.drawColor(0x99000000);
                    canvas.translate((width - root.getMeasuredWidth()) / 2f, (height - root.getMeasuredHeight()) / 2f);
                }
                root.draw(canvas);
                canvas.restore();
                printTexts(root);
            }
            File png = new File(System.getProperty("start.out"), name + ".png");
            try (FileOutputStream stream = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("   saved " + png.getPath());
        }

        private void printTexts(View view) {
            // A view that is not visible is skipped together with all its children.
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text != null && text.length() > 0) System.out.println("   " + text);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
            }
        }

        /** The root views of every window on screen, the activity's first, dialogs over it. */
        @SuppressWarnings("unchecked")
        private List<View> windowRoots() throws Exception {
            // mViews is not public API, so it is read by reflection.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            // A copy, because show() reorders the list it gets.
            return new ArrayList<>((List<View>) views.get(instance));
        }
    }
}
