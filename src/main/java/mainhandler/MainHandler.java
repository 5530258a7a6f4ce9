/*
 * getInstance lazily builds one Handler on the main looper; synchronized keeps two first callers
 * from making two, and work posted from any thread runs on the UI thread.
 */
package mainhandler;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs posted work on the UI thread.
 */
public class MainHandler extends Handler {
    private static MainHandler s_instance;

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    public static synchronized MainHandler getInstance() {
        if (s_instance == null) {
            s_instance = new MainHandler();
        }
        return s_instance;
    }
}
