// Stand-in for the LayaAir engine's JNI bridge (the host engine, not rebuilt): RunJS logs the script
// under the tag ConchJNI, where the engine would run it.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String script) {
        Log.i("ConchJNI", script);
    }
}
