/*
 * Turns a JS auth request into WX.sendAuth: the JSON is parsed into WXSendAuthReqMsg, then scope
 * and state are logged and passed on unchanged, synchronously on the thread that called
 * sendFromJS.
 */
package appbridge;

import android.util.Log;

import com.google.gson.GsonBuilder;

import demo.MainActivity;

import weixin.WX;

public class WXSendAuthHandler implements IMsgHandler {

	@Override
	public void run(String _msgAsJson, MainActivity _activity) {
		GsonBuilder gsonBuilder = new GsonBuilder();
		WXSendAuthReqMsg reqMsg = gsonBuilder.create().fromJson(_msgAsJson, WXSendAuthReqMsg.class);
		String scope = reqMsg.getScope();
		String state = reqMsg.getState();

		Log.d("WX", "reqMsg.scope:" + scope);
		Log.d("WX", "reqMsg.state:" + state);
		WX.sendAuth(scope, state);
	}
}
