package com.ld.xdcloudphone;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.test.core.app.ApplicationProvider;
import cn.jpush.android.api.JPushInterface;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.heytap.msp.push.mode.CallkitDataMessage;
import com.heytap.msp.push.service.EnhancedDataMessageService;
import com.king.zxing.CaptureActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host of the program here: starts it as a launcher does (the manifest's Application, then its
 * MAIN/LAUNCHER activity) on Robolectric, takes the steps given on the command line as a person
 * would, and prints the windows showing with their views. The stand-in backend runs on 127.0.0.1
 * (StubServer, which points the program's base URL at it). Run by start.sh; not a surefire test.
 * Steps (system property launch.steps, separated by newlines):
 *   tap:ID_NAME | tap:=TEXT | drag:FROM_TEXT>TO_TEXT | type:ID_NAME=TEXT | back | wait:MILLIS | grant:PERMISSION | file:NAME=TEXT |
 *   scan:TEXT | sms:NUMBER=TEXT | push:JSON | push:alias=ALIAS:JSON | wechat:NAME | shot:FILE.png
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
        private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        /** An activity started for a result: the one that started it and the intent it used. */
        private final Map<Activity, Object[]> starters = new HashMap<>();
        /** Results waiting for their starter to come back to the front. */
        private final Map<Activity, List<Runnable>> results = new HashMap<>();
        private int toastsPrinted;
        private EnhancedDataMessageService pushService;
        /** The system's permission dialog showing: the activity that asked and its request. */
        private Object[] permissionRequest;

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
                Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
            }
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // A service of the manifest that the program binds is created then (or was, when started) and hands over its binder.
            manifest = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            for (ServiceInfo s : manifest.services == null ? new ServiceInfo[0] : manifest.services) {
                ComponentName name = new ComponentName(context, s.name);
                Shadows.shadowOf((Application) context).setComponentNameAndServiceForBindServiceForIntent(
                        new Intent().setComponent(name), name, new BoundService(name));
            }
            Intent intent = new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
            if (info == null) throw new IllegalStateException("no launcher activity in the manifest");
            Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Host host = new Host(context);
            host.stack.add(Robolectric.buildActivity(launcher, intent).setup());
            host.idle(500);
            return host;
        }

        /**
         * The activity in front, as the system keeps its task: an activity the program started goes on top
         * and the one below is paused and stopped; a finished one is destroyed (its window goes), hands the
         * result it set to the activity that started it for one, and the one below is resumed.
         */
        public Activity current() throws Exception {
            idle(0);
            for (boolean changed = true; changed; ) {
                changed = false;
                // Robolectric hands the newest first: take them all, oldest first.
                List<ShadowActivity.IntentForResult> started = new ArrayList<>();
                ShadowActivity.IntentForResult next;
                while ((next = Shadows.shadowOf(top()).getNextStartedActivityForResult()) != null) {
                    Shadows.shadowOf(top()).getNextStartedActivity();
                    started.add(0, next);
                }
                for (ShadowActivity.IntentForResult f : started) {
                    if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(f.intent.getAction())) {
                        // the system's permission dialog: grant: answers it
                        permissionRequest = new Object[] {top(), f.intent};
                        System.out.println("the system asks for " + Arrays.toString(f.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
                        continue;
                    }
                    if (f.intent.getComponent() == null) {
                        System.out.println("started outside the program: " + f.intent);
                        continue;
                    }
                    Class<? extends Activity> type = Class.forName(f.intent.getComponent().getClassName()).asSubclass(Activity.class);
                    if (reuse(type, f.intent)) {
                        changed = true;
                        continue;
                    }
                    // a finished one out of sight (below the top) the system destroys at once, before the new one starts
                    for (int i = stack.size() - 2; i >= 0; i--) if (stack.get(i).get().isFinishing()) destroy(i);
                    ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                    if (!below.get().isFinishing()) below.pause().stop();
                    ActivityController<? extends Activity> page = Robolectric.buildActivity(type, f.intent).setup();
                    if (f.requestCode >= 0) starters.put(page.get(), new Object[] {below.get(), f.intent});
                    stack.add(page);
                    idle(300);
                    changed = true;
                }
                for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
                    Activity a = stack.get(i).get();
                    if (!a.isFinishing() && !a.isDestroyed()) continue;
                    boolean wasTop = i == stack.size() - 1;
                    destroy(i);
                    ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                    if (wasTop && !below.get().isFinishing()) {
                        below.restart();
                        for (Runnable result : results.getOrDefault(below.get(), new ArrayList<>())) result.run();
                        results.remove(below.get());
                        below.resume().topActivityResumed(true);
                        idle(300);
                    }
                    changed = true;
                    break;
                }
            }
            return top();
        }

        /** Destroys the finished activity at [i]; the result it set waits for the activity that started it for one. */
        private void destroy(int i) {
            Activity a = stack.get(i).get();
            Object[] starter = starters.remove(a);
            if (starter != null) {
                Intent request = (Intent) starter[1];
                int code = Shadows.shadowOf(a).getResultCode();
                Intent data = Shadows.shadowOf(a).getResultIntent();
                results.computeIfAbsent((Activity) starter[0], k -> new ArrayList<>())
                        .add(() -> Shadows.shadowOf((Activity) starter[0]).receiveResult(request, code, data));
            }
            stack.remove(i).close();
        }

        /**
         * The task's rules for an activity started again: NEW_TASK|CLEAR_TASK finishes the whole task;
         * with CLEAR_TOP or launchMode singleTask the activities above the one in the task finish, and it
         * takes the intent (onNewIntent) when singleTask or singleTop, else it is made anew; a singleTop
         * one on top takes the intent. True when no new instance is needed.
         */
        private boolean reuse(Class<? extends Activity> type, Intent intent) throws Exception {
            int flags = intent.getFlags();
            int mode = context.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
            if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
                for (ActivityController<? extends Activity> a : stack) a.get().finish();
                return false;
            }
            int at = stack.size() - 1;
            while (at >= 0 && (stack.get(at).get().getClass() != type || stack.get(at).get().isFinishing())) at--;
            if (at < 0) return false;
            boolean singleTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
            if (mode == ActivityInfo.LAUNCH_SINGLE_TASK || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                for (int i = at + 1; i < stack.size(); i++) stack.get(i).get().finish();
                if (mode != ActivityInfo.LAUNCH_SINGLE_TASK && !singleTop) {
                    stack.get(at).get().finish();
                    return false;
                }
            } else if (!singleTop || at != stack.size() - 1) {
                return false;
            }
            stack.get(at).newIntent(intent);
            return true;
        }

        private Activity top() {
            return stack.get(stack.size() - 1).get();
        }

        /** The windows a person sees, oldest first: the front activity's, then the dialogs and popups over it. */
        public List<View> showing() throws Exception {
            Activity activity = current();
            List<View> shown = new ArrayList<>();
            for (View window : UiTestUtils.windowRoots()) {
                if (window.getVisibility() != View.VISIBLE || !window.isAttachedToWindow()) continue;
                Activity owner = owner(window);
                if (window == activity.getWindow().getDecorView() || owner == activity || owner == null && !isActivityWindow(window)) shown.add(window);
            }
            // as the system stacks them: the activity's own window below its dialogs and popups, whenever they came
            shown.sort(Comparator.comparing(w -> ((WindowManager.LayoutParams) w.getLayoutParams()).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION));
            return shown;
        }

        /** The activity a dialog's or popup's window belongs to (null: the application's). */
        private static Activity owner(View window) {
            for (Context c = window.getContext(); c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
                if (c instanceof Activity) return (Activity) c;
            }
            return null;
        }

        public void step(String step) throws Exception {
            Activity activity = current();
            List<View> windows = showing();
            View front = windows.get(windows.size() - 1);
            if (step.startsWith("tap:")) {
                // the front window first (a dialog, popup or bottom sheet), then the ones below it
                tap(windows, find(windows, step.substring(4)));
            } else if (step.startsWith("drag:")) {
                // the person long-presses what shows FROM and moves it over what shows TO
                String[] ft = step.substring(5).split(">", 2);
                drag(windows, ft[0], ft[1]);
            } else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                View field = find(windows, kv[0]);
                if (field instanceof TextView) {
                    ((TextView) field).setText(kv[1]);
                } else {
                    typeInRow(windows, (ViewGroup) field, kv[1]);
                }
            } else if (step.equals("back")) {
                if (front == activity.getWindow().getDecorView()) {
                    activity.onBackPressed();
                } else {
                    front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
            } else if (step.startsWith("wait:")) {
                // in real time too: replies of the stand-in server arrive on other threads; an activity the program
                // starts or finishes meanwhile is started or finished then, as the system does at once
                for (long left = Long.parseLong(step.substring(5)); left > 0; left -= 10) {
                    idle(10);
                    current();
                    Thread.sleep(10);
                }
                return;
            } else if (step.startsWith("grant:")) {
                // the person allows a runtime permission; the system's dialog, if it asks, answers the activity
                Shadows.shadowOf((Application) context).grantPermissions(step.substring(6).split(","));
                if (permissionRequest == null) return;
                String[] asked = ((Intent) permissionRequest[1]).getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                int[] granted = new int[asked.length];
                for (int i = 0; i < asked.length; i++) granted[i] = context.checkSelfPermission(asked[i]);
                Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, granted);
                Shadows.shadowOf((Activity) permissionRequest[0]).receiveResult((Intent) permissionRequest[1], Activity.RESULT_OK, answer);
                permissionRequest = null;
            } else if (step.startsWith("file:")) {
                // the person puts a file on the phone's shared storage, where the drive's upload page lists files
                String[] kv = step.substring(5).split("=", 2);
                File file = new File(Environment.getExternalStorageDirectory(), kv[0]);
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), kv[1].getBytes(StandardCharsets.UTF_8));
                System.out.println("file " + file + ": " + file.length() + " bytes");
                return;
            } else if (step.startsWith("scan:")) {
                // the scanner's camera sees a QR code of the text: one NV21 preview frame (its Y plane)
                if (!(activity instanceof CaptureActivity)) throw new IllegalArgumentException("no scanner in front");
                int size = 240;
                BitMatrix code = new QRCodeWriter().encode(step.substring(5), BarcodeFormat.QR_CODE, size, size);
                byte[] frame = new byte[size * size * 3 / 2];
                Arrays.fill(frame, (byte) 128);
                for (int y = 0; y < size; y++) {
                    for (int x = 0; x < size; x++) frame[y * size + x] = (byte) (code.get(x, y) ? 0 : 255);
                }
                ((CaptureActivity) activity).getCaptureHelper().onPreviewFrame(frame, size, size);
            } else if (step.startsWith("sms:")) {
                // the person texts TEXT to NUMBER: the stand-in backend receives it
                String[] kv = step.substring(4).split("=", 2);
                com.ld.stub.server.routes.ServicesRoutes.smsSent(kv[0], kv[1]);
            } else if (step.startsWith("push:")) {
                push(step.substring(5));
            } else if (step.startsWith("wechat:")) {
                wechatApproves(activity, step.substring(7));
            } else if (step.startsWith("shot:")) {
                screenshot(activity.getWindow().getDecorView(), step.substring(5));
                return;
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
            idle(500);
        }

        /**
         * A row of fields (a code's cells): the person taps its first field and types TEXT on the keyboard, one
         * character at a time into the field that has the focus, as the keyboard commits it; the row's own watchers
         * move the focus on.
         */
        private void typeInRow(List<View> windows, ViewGroup row, String text) throws Exception {
            tap(windows, firstField(row));
            for (char c : text.toCharArray()) {
                View focused = row.findFocus();
                if (!(focused instanceof EditText)) {
                    System.out.println("typed nowhere: no field of " + describe(row) + " has the focus");
                    return;
                }
                focused.onCreateInputConnection(new EditorInfo()).commitText(String.valueOf(c), 1);
                idle(0);
            }
        }

        private static EditText firstField(View v) {
            if (v instanceof EditText) return (EditText) v;
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                EditText field = firstField(((ViewGroup) v).getChildAt(i));
                if (field != null) return field;
            }
            return null;
        }

        /**
         * A finger's tap at the view's centre: down, then up, through the window the system hands the touch to
         * (touch()). Where the touch reaches another view of its window (one over it, or off the screen), the view
         * is clicked instead and the print says so; a view 0 px wide or high can't be touched.
         */
        private void tap(List<View> windows, View view) throws Exception {
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                System.out.println("not tapped: " + describe(view) + " is 0 px, a finger can't touch it");
                return;
            }
            View clickable = view;
            while (!clickable.isClickable() && clickable.getParent() instanceof View) clickable = (View) clickable.getParent();
            float[] at = centre(view);
            View window = touch(windows, view, MotionEvent.ACTION_DOWN, at, SystemClock.uptimeMillis());
            if (window == null) return;
            // it reaches the view when the view, a view in it or one between it and what it clicks holds the gesture
            View took = touchTarget(window);
            boolean reached = false;
            for (View v = took; v != null && !reached; v = v.getParent() instanceof View ? (View) v.getParent() : null) reached = v == view;
            for (View v = view; !reached; v = (View) v.getParent()) {
                reached = v == took;
                if (v == clickable) break;
            }
            if (!reached && (took != null || clickable != window)) {
                touch(windows, window, MotionEvent.ACTION_CANCEL, at, downTime);
                System.out.println("a touch at the centre of " + describe(view) + " reaches " + (took == null ? "no view" : describe(took)) + ": clicked it instead");
                clickable.performClick();
                return;
            }
            idle(50);
            touch(windows, window, MotionEvent.ACTION_UP, at, downTime);
        }

        /**
         * Long-presses the view showing FROM_TEXT, moves the finger in small steps over the view showing TO_TEXT
         * (a quarter of its size past its centre, as a finger drags one thing over another), lifts it.
         */
        private void drag(List<View> windows, String from, String to) throws Exception {
            View view = find(windows, "=" + from), over = find(windows, "=" + to);
            float[] a = centre(view), b = centre(over);
            float dx = b[0] - a[0], dy = b[1] - a[1];
            b[0] += Math.signum(dx) * over.getWidth() / 4f;
            b[1] += Math.signum(dy) * over.getHeight() / 4f;
            View window = touch(windows, view, MotionEvent.ACTION_DOWN, a, SystemClock.uptimeMillis());
            if (window == null) return;
            idle(ViewConfiguration.getLongPressTimeout() + 100);
            int steps = (int) Math.max(1, Math.hypot(b[0] - a[0], b[1] - a[1]) / 10);
            for (int i = 1; i <= steps; i++) {
                touch(windows, window, MotionEvent.ACTION_MOVE, new float[] {a[0] + (b[0] - a[0]) * i / steps, a[1] + (b[1] - a[1]) * i / steps}, downTime);
                idle(16);
            }
            touch(windows, window, MotionEvent.ACTION_UP, b, downTime);
        }

        private long downTime;

        /**
         * Hands a touch at a point of the screen to a window as the system does: a down goes to the front window
         * whose frame holds the point, or to a modal one (a dialog, a focusable popup), which takes every touch;
         * a popup that watches outside touches, over that window, gets ACTION_OUTSIDE. When the down of a tap on
         * VIEW (a view, or the window that took the down) goes to a window over the view's, the tap is blocked:
         * that window takes it (a tap outside it may close it) and the print says so; null then.
         */
        private View touch(List<View> windows, View view, int action, float[] at, long down) throws Exception {
            View window = view.getRootView();
            if (action == MotionEvent.ACTION_DOWN) {
                downTime = down;
                View taker = null;
                for (int i = windows.size() - 1; i >= 0 && taker == null; i--) {
                    View w = windows.get(i);
                    int flags = ((WindowManager.LayoutParams) w.getLayoutParams()).flags;
                    if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) continue;
                    boolean modal = (flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0;
                    if (modal || frame(w).contains((int) at[0], (int) at[1])) {
                        taker = w;
                    } else if ((flags & WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH) != 0) {
                        dispatch(w, MotionEvent.ACTION_OUTSIDE, at);
                    }
                }
                if (taker != window) {
                    dispatch(taker, MotionEvent.ACTION_DOWN, at);
                    boolean passed = touchTarget(window) != null;
                    dispatch(taker, MotionEvent.ACTION_UP, at);
                    if (!passed) {
                        System.out.println("tap blocked: " + describe(view) + " lies under " + describe(taker) + ", which takes the touch");
                        return null;
                    }
                    // the window over it hands the touch on (a popup that lets touches outside it through)
                    System.out.println("the touch passes " + describe(taker) + " on to the window below");
                    return null;
                }
            }
            dispatch(window, action, at);
            return window;
        }

        private void dispatch(View window, int action, float[] at) {
            Rect frame = frame(window);
            MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, at[0], at[1], 0);
            event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            event.offsetLocation(-frame.left, -frame.top);
            window.dispatchTouchEvent(event);
            event.recycle();
        }

        /** Where the system places a window on the screen (Robolectric leaves each at 0,0): by its gravity, x and y. */
        private static Rect frame(View window) {
            android.util.DisplayMetrics dm = window.getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
            Rect frame = new Rect();
            Gravity.apply(lp.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, dm.widthPixels, dm.heightPixels),
                    lp.x, lp.y, frame, window.getLayoutDirection());
            return frame;
        }

        /** The view's centre on the screen. */
        private static float[] centre(View view) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            Rect frame = frame(view.getRootView());
            return new float[] {frame.left + at[0] + view.getWidth() / 2f, frame.top + at[1] + view.getHeight() / 2f};
        }

        /** The view that holds the gesture begun in the window (down its view groups' touch targets); null: none. */
        private static View touchTarget(View window) {
            View v = window;
            while (v instanceof ViewGroup) {
                Object target = ReflectionHelpers.getField(v, "mFirstTouchTarget");
                if (target == null) return v == window ? null : v;
                v = ReflectionHelpers.getField(target, "child");
            }
            return v;
        }

        private static String describe(View v) {
            String name = v.getClass().getSimpleName();
            if (v.getId() != View.NO_ID && v.getId() >>> 24 != 0) {
                try {
                    name += " #" + v.getResources().getResourceEntryName(v.getId());
                } catch (Resources.NotFoundException e) {
                    // a number only
                }
            }
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) name += " \"" + ((TextView) v).getText() + "\"";
            // a window: the text it shows first tells which one
            CharSequence text = v.getParent() instanceof View ? null : firstText(v);
            return text == null ? name : "the window " + name + " showing \"" + text + "\"";
        }

        private static CharSequence firstText(View v) {
            if (v.getVisibility() != View.VISIBLE) return null;
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) return ((TextView) v).getText();
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                CharSequence text = firstText(((ViewGroup) v).getChildAt(i));
                if (text != null) return text;
            }
            return null;
        }

        /** The program's services that run, one each, as the system keeps them: created on their first start or bind. */
        private static final Map<ComponentName, ServiceController<? extends Service>> services = new HashMap<>();
        private static int startId;

        private static ServiceController<? extends Service> service(ComponentName name, Intent intent) throws Exception {
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                service = Robolectric.buildService(Class.forName(name.getClassName()).asSubclass(Service.class), intent);
                // kept before onCreate: the looper that create() idles afterwards may bind it again
                services.put(name, service);
                service.create();
            }
            return service;
        }

        /** The binder a bound service hands over: the service's own, from onBind once, as the system does. */
        private static final class BoundService extends Binder {
            private final ComponentName name;
            private IBinder binder;

            BoundService(ComponentName name) {
                this.name = name;
            }

            @Override
            public IInterface queryLocalInterface(String descriptor) {
                if (binder == null) {
                    Intent intent = new Intent().setComponent(name);
                    try {
                        binder = service(name, intent).get().onBind(intent);
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
                return binder == null ? null : binder.queryLocalInterface(descriptor);
            }
        }

        /**
         * The services the program started (startService, startForegroundService): a service of the manifest is
         * created on its first start, and each start reaches its onStartCommand, as the system does.
         */
        private void runStartedServices() throws Exception {
            Intent intent;
            while ((intent = Shadows.shadowOf((Application) context).getNextStartedService()) != null) {
                ComponentName name = intent.getComponent();
                try {
                    if (name == null) throw new PackageManager.NameNotFoundException();
                    context.getPackageManager().getServiceInfo(name, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    System.out.println("no service of the manifest for: " + intent);
                    continue;
                }
                service(name, intent).withIntent(intent).startCommand(0, ++startId);
            }
        }

        /**
         * The WeChat app, signed in as NAME, answers the sign-in the program waits for (its WeChat sign-in screen in
         * front): the person approved it there. As WeChat does, it starts the program's wxapi.WXEntryActivity with
         * the SendAuth answer (code wx-code-NAME), signed the way the served WeChat SDK checks.
         */
        private void wechatApproves(Activity activity, String name) {
            if (!(activity instanceof com.android.accountmanager.LoginActivity)) throw new IllegalArgumentException("no WeChat sign-in waiting");
            com.tencent.mm.opensdk.modelmsg.SendAuth.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
            resp.errCode = com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_OK;
            resp.code = "wx-code-" + name;
            resp.state = "ld_sdk_login";
            android.os.Bundle answer = new android.os.Bundle();
            resp.toBundle(answer);
            String content = "weixin://sendresp?code=" + resp.code;
            int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
            context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                    .putExtras(answer).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                    .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", sdk)
                    .putExtra("_mmessage_appPackage", "com.tencent.mm")
                    .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
                    .putExtra("_wxapi_command_type", resp.getType()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

        /**
         * The push channel hands a message (its content: JSON; alias=ALIAS:JSON addresses it to a JPush alias, which
         * reaches this phone only when the program set that alias) to the program's push service in the manifest
         * (the push stand-in's EnhancedDataMessageService), created once as the system does; prints what the
         * handler sent on.
         */
        private void push(String content) throws Exception {
            if (pushService == null) {
                PackageInfo manifest = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
                for (ServiceInfo s : manifest.services == null ? new ServiceInfo[0] : manifest.services) {
                    Class<?> type = Class.forName(s.name);
                    if (EnhancedDataMessageService.class.isAssignableFrom(type)) {
                        pushService = (EnhancedDataMessageService) service(new ComponentName(context, s.name), new Intent()).get();
                    }
                }
                if (pushService == null) throw new IllegalStateException("no push service in the manifest");
            }
            List<Intent> sent = Shadows.shadowOf((Application) context).getBroadcastIntents();
            int before = sent.size();
            CallkitDataMessage message = new CallkitDataMessage("m" + System.currentTimeMillis(), content);
            if (content.startsWith("alias=")) {
                // addressed to a user's alias: JSON after the first ':'
                String alias = content.substring(6, content.indexOf(':'));
                message = new CallkitDataMessage(message.getMessageID(), content.substring(content.indexOf(':') + 1));
                if (!pushService.deliver(alias, message)) {
                    System.out.println("push not delivered here: addressed to alias " + alias + ", the alias set here is " + JPushInterface.getAlias());
                }
            } else {
                pushService.deliver(message);
            }
            for (Intent intent : sent.subList(before, sent.size())) {
                System.out.println("push handed on: " + intent.getAction() + " " + intent.getExtras());
            }
        }

        /**
         * The shown view with that id (ID_NAME) or text (=TEXT), in the front window first; of several in a window,
         * the first whose centre is on the screen (not on a page scrolled away).
         */
        private View find(List<View> windows, String what) {
            boolean byText = what.startsWith("=");
            int id = byText ? 0 : context.getResources().getIdentifier(what, "id", context.getPackageName());
            android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
            for (int i = windows.size() - 1; i >= 0; i--) {
                List<View> found = new ArrayList<>();
                find(windows.get(i), byText ? what.substring(1) : null, id, found);
                for (View v : found) {
                    float[] at = centre(v);
                    if (at[0] >= 0 && at[1] >= 0 && at[0] < dm.widthPixels && at[1] < dm.heightPixels) return v;
                }
                if (!found.isEmpty()) return found.get(0);
            }
            throw new IllegalArgumentException("no shown view " + (byText ? "shows the text " + what.substring(1) : "has the id " + what));
        }

        private static void find(View v, String text, int id, List<View> into) {
            if (v.getVisibility() != View.VISIBLE) return;
            if (text == null ? id != 0 && v.getId() == id : v instanceof TextView && text.contentEquals(((TextView) v).getText())) into.add(v);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), text, id, into);
            }
        }

        public void idle(long millis) throws Exception {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
            runStartedServices();
        }

        public void print() throws Exception {
            Activity activity = current();
            View root = activity.getWindow().getDecorView();
            layout(root);
            System.out.println("activity: " + activity.getClass().getName());
            for (View window : showing()) {
                if (window != root) System.out.println("window over it:");
                dump(window, window == root ? "" : "  ");
            }
            // toasts shown since the last print
            List<Toast> toasts = Shadows.shadowOf((Application) context).getShownToasts();
            for (Toast toast : toasts.subList(toastsPrinted, toasts.size())) {
                System.out.println("toast: " + toastText(toast));
            }
            toastsPrinted = toasts.size();
        }

        private static String toastText(Toast toast) {
            String text = ReflectionHelpers.getField(Shadow.extract(toast), "text");
            if (text != null && !text.isEmpty()) return text;
            List<CharSequence> texts = new ArrayList<>();
            collectTexts(toast.getView(), texts);
            return String.join(" ", texts);
        }

        private static void collectTexts(View v, List<CharSequence> into) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) into.add(((TextView) v).getText());
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), into);
            }
        }

        private boolean isActivityWindow(View window) {
            for (ActivityController<? extends Activity> a : stack) {
                if (a.get().getWindow().getDecorView() == window) return true;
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
                String name = "0x" + Integer.toHexString(v.getId());
                try {
                    // ids made by View.generateViewId() are no resources
                    if (v.getId() >>> 24 != 0) name = v.getResources().getResourceEntryName(v.getId());
                } catch (Resources.NotFoundException e) {
                    // a number only
                }
                line.append(" #").append(name);
            }
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                line.append(" \"").append(((TextView) v).getText().toString().replace("\n", "\\n")).append('"');
            }
            // a person can neither see nor tap it
            if (v.getWidth() == 0 || v.getHeight() == 0) line.append(" (0 px)");
            System.out.println(line);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
