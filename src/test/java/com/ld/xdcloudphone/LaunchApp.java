package com.ld.xdcloudphone;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The host of the program here: starts it as a launcher does (the manifest's Application, then its
 * MAIN/LAUNCHER activity) on Robolectric, takes the steps given on the command line as a person
 * would, and prints the current activity with its visible views. The stand-in backend runs on 127.0.0.1
 * (StubServer, which points the program's base URL at it). Run by start.sh; not a surefire test.
 * Steps (system property launch.steps, separated by newlines):
 *   tap:ID_NAME | tap:=TEXT | type:ID_NAME=TEXT | back | wait:MILLIS | grant:PERMISSION | shot:FILE.png
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LaunchApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(LaunchApp.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() && result.getRunCount() == 1 ? 0 : 1);
    }

    @BeforeClass
    public static void startBackend() {
        com.ld.stub.server.StubServer.startAndPoint();
    }

    @Test
    public void launch() throws Exception {
        Host host = Host.start();
        System.out.println("application: " + host.context.getClass().getName() + ", launcher: " + host.current().getClass().getName());
        host.print();
        String steps = System.getProperty("launch.steps", "");
        for (String step : steps.split("\n")) {
            if (step.isEmpty()) continue;
            System.out.println("-- " + step);
            host.step(step);
            host.print();
        }
    }

    /** The running program: the launcher and every activity it started since, driven by steps. */
    public static final class Host {
        public final Context context;
        private final List<Activity> stack = new ArrayList<>();

        private Host(Context context) {
            this.context = context;
        }

        public static Host start() throws Exception {
            Context context = ApplicationProvider.getApplicationContext();
            // What the system does for an app's process and Robolectric does not: it creates the manifest's
            // content providers (BasePopup's initializer, which popups opened with the application context
            // need) and the phone has its storage mounted.
            PackageInfo manifest = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo p : manifest.providers == null ? new ProviderInfo[0] : manifest.providers) {
                Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class), p.authority);
            }
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            Intent intent = new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
            if (info == null) throw new IllegalStateException("no launcher activity in the manifest");
            Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Host host = new Host(context);
            host.stack.add(Robolectric.buildActivity(launcher, intent).setup().get());
            host.idle(500);
            return host;
        }

        /** The activity in front: follows the activities the program started, drops finished ones. */
        public Activity current() throws Exception {
            idle(0);
            while (true) {
                Activity top = stack.get(stack.size() - 1);
                Intent next = Shadows.shadowOf(top).getNextStartedActivity();
                if (next == null) next = Shadows.shadowOf((Application) context).getNextStartedActivity();
                if (next == null) break;
                if (next.getComponent() == null) continue;
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                stack.add(Robolectric.buildActivity(type, next).setup().get());
                idle(300);
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).isFinishing() || stack.get(i).isDestroyed()) stack.remove(i);
            }
            return stack.get(stack.size() - 1);
        }

        public void step(String step) throws Exception {
            Activity activity = current();
            View root = activity.getWindow().getDecorView();
            if (step.startsWith("tap:=")) {
                // every window, popups and dialogs too (the agreement is a popup)
                View v = UiTestUtils.findByText(step.substring(5));
                if (v == null) throw new IllegalArgumentException("no view shows the text " + step.substring(5));
                while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
            } else if (step.startsWith("tap:")) {
                byId(activity, step.substring(4)).performClick();
            } else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                ((TextView) byId(activity, kv[0])).setText(kv[1]);
            } else if (step.equals("back")) {
                activity.onBackPressed();
            } else if (step.startsWith("wait:")) {
                // in real time too: replies of the stand-in server arrive on other threads
                for (long left = Long.parseLong(step.substring(5)); left > 0; left -= 10) {
                    idle(10);
                    Thread.sleep(10);
                }
                return;
            } else if (step.startsWith("grant:")) {
                // the person allows a runtime permission (Robolectric shows no system dialog)
                Shadows.shadowOf((Application) context).grantPermissions(step.substring(6));
                return;
            } else if (step.startsWith("shot:")) {
                screenshot(root, step.substring(5));
                return;
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
            idle(500);
        }

        private View byId(Activity activity, String name) {
            int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
            View v = id == 0 ? null : activity.getWindow().getDecorView().findViewById(id);
            if (v == null) throw new IllegalArgumentException("no view with id " + name + " in " + activity.getClass().getSimpleName());
            return v;
        }

        public void idle(long millis) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        }

        public void print() throws Exception {
            Activity activity = current();
            View root = activity.getWindow().getDecorView();
            layout(root);
            System.out.println("activity: " + activity.getClass().getName());
            dump(root, "");
            List<View> windows = UiTestUtils.windowRoots();
            for (View window : windows.subList(windows.indexOf(root) + 1, windows.size())) {
                if (window.getVisibility() != View.VISIBLE || isActivityWindow(window)) continue;
                System.out.println("window over it:");
                dump(window, "  ");
            }
        }

        private boolean isActivityWindow(View window) {
            for (Activity a : stack) {
                if (a.getWindow().getDecorView() == window) return true;
            }
            return false;
        }

        private static void screenshot(View root, String file) throws Exception {
            if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
                System.out.println("no native graphics here: no screenshot");
                return;
            }
            layout(root);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File(file).getAbsoluteFile();
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("screenshot " + bitmap.getWidth() + "x" + bitmap.getHeight() + " -> " + out);
        }

        private static void layout(View root) {
            android.util.DisplayMetrics dm = root.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, dm.widthPixels, dm.heightPixels);
        }

        private static void dump(View v, String indent) {
            if (v.getVisibility() != View.VISIBLE) return;
            StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
            if (v.getId() != View.NO_ID) {
                try {
                    line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
                } catch (Resources.NotFoundException e) {
                    line.append(" #0x").append(Integer.toHexString(v.getId()));
                }
            }
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                line.append(" \"").append(((TextView) v).getText()).append('"');
            }
            System.out.println(line);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
