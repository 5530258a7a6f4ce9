/*
 * Marks the bridge as started so AppBridge.notifyJS can deliver; the payload is ignored.
 */
package appbridge;

import demo.MainActivity;

public class AppBridgeStartReqHandler implements IMsgHandler {

	@Override
	public void run(String _msgAsJson, MainActivity _activity) {
		AppBridge.initHandler();
	}

}
