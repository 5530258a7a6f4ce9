/*
 * Routes JSON messages between the JavaScript runtime and native handlers, with all state held in
 * static fields. init must run first: it creates the handler map, the Gson builder and the
 * activity reference that regHandler and sendFromJS rely on. sendFromJS parses the incoming JSON
 * into the base Msg only to read its ID, then passes the raw JSON and the activity to the handler
 * registered for that ID. notifyJS goes the other way: it serialises a Msg and runs a JS call
 * through ConchJNI, but only after initHandler has set the started flag.
 */
package appbridge;

import android.os.Handler;
import android.util.Log;

import com.google.gson.GsonBuilder;

import demo.MainActivity;

import java.util.HashMap;

import layaair.game.browser.ConchJNI;

public class AppBridge {

    private static void logError(String _info) {
        Log.e("g2", _info);
    }

    private static void logInfo(String _info) {
        Log.i("g2", _info);
    }

    static private HashMap<String, IMsgHandler> s_handlers;
    static private GsonBuilder s_gsonBuilder;
    static private MainActivity s_activity;
    static private Handler s_handler;

    /**
     * Must be called before regHandler or sendFromJS; calling it again replaces the map and drops
     * every registered handler.
     */
    public static void init(MainActivity _activity) {
        s_handlers = new HashMap<String, IMsgHandler>();
        s_gsonBuilder = new GsonBuilder();
        s_activity = _activity;

    }

    /**
     * Gates notifyJS; only initHandler sets it, nothing clears it, so once set it stays set for
     * the life of the process.
     */
    static private boolean s_isStarted = false;

    // 初始化启动信号
    public static void initHandler() {
        s_isStarted = true;
        Log.e("g2", "###### DEV ###### 设置启动状态");
    }

    /**
     * A second registration under the same ID replaces the first, because HashMap.put overwrites.
     */
    public static void regHandler(String _msgID, IMsgHandler _msgHandler) {
        s_handlers.put(_msgID, _msgHandler);
    }

    static private IMsgHandler getHandler(String _msgID) {
        return s_handlers.get(_msgID);
    }

    /**
     * Each failed check below only logs and returns. The JSON is parsed twice: here into Msg just
     * for the ID, and again by the handler into its own request type.
     */
    public static void sendFromJS(String _msgJson) {
        if (_msgJson == null) {
            logError("null _msgJson");
            return;
        }

        Msg msg = s_gsonBuilder.create().fromJson(_msgJson, Msg.class);
        if (msg == null) {
            logError("gson 返回null Msg.");
            return;
        }

        String msgID = msg.getMsgID();
        if (msgID == null) {
            logError("null msgID");
            return;
        }

        logInfo("获得msgID:" + msgID);

        IMsgHandler handler = getHandler(msgID);
        if (handler == null) {
            logError("不支持的msgID:" + msgID);
            return;
        }

        logInfo("收到JS消息:" + msgID);

        // Runs on the caller's thread; handlers that need another thread post to MainHandler
        // themselves.
        handler.run(_msgJson, s_activity);
    }

    public static void notifyJS(Msg _msg) {
        if (_msg == null) {
            logError("null _msg.");
            return;
        }

        // Messages sent before the JS side has reported start are dropped, not queued.
        if (!s_isStarted) {
            Log.e("g2", "###### DEV ###### 未完成初始化,不能进行js notify. 否则会导致崩溃!");
            return;
        }
        Log.e("g2", "###### DEV ###### 已完成初始化,可以进行js notify.");

        String msgAsJson = s_gsonBuilder.create().toJson(_msg);
        if (msgAsJson == null) {
            logError("gson toJson 返回null");
            return;
        }

        // Backslashes are doubled because the JSON sits inside a single-quoted JS literal; e.g. a
        // newline escaped by Gson as \n becomes \\n here, which JS reads back as \n.
        ConchJNI.RunJS("g.appbridge.GAppBridge.notify('" + msgAsJson.replace("\\", "\\\\") + "');");
    }
}
