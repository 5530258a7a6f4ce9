/*
 * Callback that AppBridge.sendFromJS invokes with the raw message JSON and the activity given to
 * init.
 */
package appbridge;

import demo.MainActivity;

public interface IMsgHandler {
    void run(String _msgAsJson, MainActivity _activity);
}
