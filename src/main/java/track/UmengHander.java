/*
 * Decodes a JSON event message with Gson and passes its event ID and parameter map to UMeng.event,
 * with the calling activity as the Context.
 */
package track;

import appbridge.IMsgHandler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import demo.MainActivity;

import java.util.Map;

public class UmengHander implements IMsgHandler {
    @Override
    public void run(String _jsonMsg, MainActivity _activity) {
        Gson gson = new GsonBuilder().create();
        UMengEventMsg msg = gson.fromJson(_jsonMsg, UMengEventMsg.class);

        // A null or empty map is allowed; UMeng.event then sends the event without parameters.
        Map<String,Object> params = msg.getParams();
        UMeng.event(_activity, msg.getEventID(), params);

    }
}
