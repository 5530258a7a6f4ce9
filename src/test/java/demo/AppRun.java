/*
 * Drives the whole app from a message file. After setup and after each line it calls settle, which
 * idles the main looper in 50 ms steps and calls report until a second passes with nothing new.
 * report prints the new log lines of the shown tags, the latest toast and every started Intent,
 * and it launches the app's own activities so that their output shows too. logsSeen and toastsSeen
 * carry over between calls, so nothing is printed twice.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import appbridge.AppBridge;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the app under Robolectric and plays the engine's part. Each line of the file named
 * by -Dmsgs goes to AppBridge.sendFromJS; then it prints what reached the engine and the report SDKs,
 * the intents started outside the app and the toasts. Not run by the plain test command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    /** The engine, and the reports that reach GDT, ByteDance and Umeng. */
    private static final List<String> SHOWN_TAGS = Arrays.asList("ConchJNI", "GDTAction", "GameReportHelper", "umeng");
    /**
     * Index into ShadowLog.getLogs() of the next line to look at; it counts lines of every tag,
     * whether shown or not.
     */
    private int logsSeen;
    private int toastsSeen;

    @Test
    public void run() throws Exception {
        System.out.println("(start)");
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        // Settling right after setup prints what the SDKs logged at start before the first message
        // is sent.
        settle();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("msgs")))) {
            // Blank lines, such as a trailing one, are skipped rather than sent as empty JSON.
            if (line.trim().isEmpty()) {
                continue;
            }
            System.out.println("JS> " + line);
            AppBridge.sendFromJS(line);
            settle();
        }
        System.out.println("(pause)");
        app.pause();
        settle();
    }

    /** Runs the main looper and starts the app's own activities until nothing new happens for a second. */
    private void settle() throws InterruptedException {
        long quietSince = System.currentTimeMillis();
        // Any output resets quietSince, so a run ends at least one second after the last output;
        // if output came on the fourth 50 ms round, settle returns after about 1.2 s.
        while (System.currentTimeMillis() - quietSince < 1000) {
            // The sleep gives work on other threads time to post its results to the main looper.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            if (report()) {
                quietSince = System.currentTimeMillis();
            }
        }
    }

    private boolean report() {
        boolean any = false;
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsSeen < logs.size(); logsSeen++) {
            ShadowLog.LogItem log = logs.get(logsSeen);
            if (SHOWN_TAGS.contains(log.tag)) {
                System.out.println("  " + log.tag + ": " + log.msg);
                any = true;
            }
        }
        // Only the latest text is printed, so if two toasts were shown between rounds only the
        // second appears, though the count catches up.
        if (toastsSeen < ShadowToast.shownToastCount()) {
            toastsSeen = ShadowToast.shownToastCount();
            any = true;
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            any = true;
            String own = RuntimeEnvironment.getApplication().getPackageName();
            if (intent.getComponent() != null && own.equals(intent.getComponent().getPackageName())) {
                System.out.println("  activity: " + intent.getComponent().getClassName());
                try {
                    // Activities this one starts are caught by the same while loop, because
                    // getNextStartedActivity is asked again.
                    Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
                } catch (Exception e) {
                    System.out.println("  the activity failed: " + e);
                }
            } else {
                System.out.println("  intent outside the app: " + intent.toUri(0));
            }
        }
        return any;
    }
}
