/*
 * Every test gets a freshly set-up MainActivity in app, plus helpers that play the engine. send
 * delivers JSON as JS would and runs what it posted to the main looper, engine reads back what
 * reached JS, logs reads one log tag, and nextStarted takes the next started Intent.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import appbridge.AppBridge;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts MainActivity as Android does; the tests then play the engine's part through AppBridge. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    protected ActivityController<MainActivity> app;

    @Before
    public void startApp() throws Exception {
        // Statics outlive a test in Robolectric's sandbox; a new process would start without them.
        setStatic(AppBridge.class, "s_isStarted", false);
        setStatic(qq.QQ.class, "sTencent", null);
        // setup runs create, start, resume and visible, so onCreate's handler registrations are
        // done before any test begins.
        app = Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        // If a field is renamed, every test fails here with NoSuchFieldException.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static void send(String json) {
        AppBridge.sendFromJS(json);
        // Without idling, work the handler posted to the main looper would not yet have run when
        // the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** What reached the engine: the text inside GAppBridge.notify('...'), with JS's backslash escapes undone. */
    protected static List<String> engine() {
        return logs("ConchJNI").stream()
                .map(js -> js.substring("g.appbridge.GAppBridge.notify('".length(), js.length() - "');".length()))
                .map(quoted -> quoted.replaceAll("\\\\(.)", "$1"))
                .collect(Collectors.toList());
    }

    protected static Intent nextStarted() {
        // Each call removes the Intent it returns; null means nothing more was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
