/*
 * Ignores the message JSON and opens WXQRActivity from the given activity, posting the start to
 * MainHandler.
 */
package appbridge;

import android.content.Intent;
import android.util.Log;

import demo.MainActivity;

import mainhandler.MainHandler;

import wxqr.WXQRActivity;

public class TestHandler implements IMsgHandler {

	@Override
	public void run(String _msgAsJson, final MainActivity _activity) {
		Log.d("", "TestHandlerInvoked!");

		MainHandler.getInstance().post(new Runnable() {

			@Override
			public void run() {
				Intent intent = new Intent(_activity, WXQRActivity.class);
				_activity.startActivity(intent);
			}
		});
	}

}
