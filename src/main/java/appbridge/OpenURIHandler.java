/*
 * Opens a URI sent from JS by parsing the message into OpenURIReqMsg and starting an ACTION_VIEW
 * intent, letting the system choose an app to show it.
 */
package appbridge;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.gson.GsonBuilder;

import demo.MainActivity;

public class OpenURIHandler implements IMsgHandler {
    @Override
    public void run(String _msgAsJson, MainActivity _activity) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The uri field goes to Uri.parse unchanged.
        OpenURIReqMsg msg = gsonBuilder.create().fromJson(_msgAsJson, OpenURIReqMsg.class);
        String uri = msg.getUri();
        Log.d("#DEV OpenUri", "uri:" + uri);
        // With a null activity the request is only logged.
        if (_activity != null) {
            Log.d("#DEV OpenUri", "startActivity");
            _activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
            Log.d("#DEV OpenUri", "startActivity end");
        }
    }
}
