package com.velretec.gonghui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts screens as the phone does, against the API stand-in, and reads what they show. */
public final class Screens {
    private static ApiServer server;
    /**
     * Kept after stop(), so a restart binds the same port and the proxy properties stay correct.
     * It is 0 until the first start, which asks for any free port.
     */
    private static int port;

    private Screens() {
    }

    /** Starts the API stand-in and points the JVM's HTTP proxy at it. */
    public static void useApiServer() throws Exception {
        serverUp(true);
    }

    /** Starts the stand-in again on its port, or stops it so that no answer comes. */
    public static void serverUp(boolean up) throws Exception {
        // Starts only when none is running, so calling this before every test reuses one server.
        if (up && server == null) {
            server = ApiServer.start(port);
            port = server.getPort();
        } else if (!up && server != null) {
            server.stop();
            server = null;
        }
        // This is set in both branches. After stop() the proxy points at a port where nothing
        // listens, so requests fail instead of reaching the real hosts.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** The launcher activity of the manifest, started with the launcher's intent. */
    public static Activity launch() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent's component names the launcher activity. The same intent is passed on,
        // so the activity gets what the launcher would send.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return start(cls, intent);
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() drives the activity through create, start, resume and visible. The idle then
        // runs what those steps posted.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The activity that the given one started last, itself started. */
    public static Activity next(Activity from) throws Exception {
        // If the activity started nothing, this intent is null and getComponent() throws a
        // NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock going with the real one, until the condition holds (ten seconds at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 passes of 10 ms each, about ten seconds. The looper clock runs delayed
        // posts while the sleep gives background HTTP threads real time.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // One last idle and check, so a condition met on the final pass still counts.
        idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Clicks the row of a list or grid as a tap does. */
    public static void clickItem(AdapterView<?> list, int position) {
        // The position is also passed as the row id, so listeners that read the id get the
        // position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** The title of an article row of a list. */
    public static String titleOfRow(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.home_expandable_child_text)).getText().toString();
    }

    /** The Back key pressed and let go, as the phone sends it. */
    public static void pressBack(Activity activity) {
        // Both events are needed: Activity only acts on Back at key up, after tracking it from key
        // down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** The texts of the visible views, in screen order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // INVISIBLE as well as GONE views are skipped, along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, and each text that is kept ends with a newline.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
