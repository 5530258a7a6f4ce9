// Stand-in for ByteDance's ad tracking SDK (not served here): logs each report with its values under the tag GameReportHelper.
package com.bytedance.applog;

import android.util.Log;

public class GameReportHelper {
    /**
     * Nothing reaches the tracking service here, unlike the SDK, which reports the event.
     */
    public static void onEventRegister(String method, boolean success) {
        Log.i("GameReportHelper", "register " + method + " " + success);
    }

    public static void onEventPurchase(String type, String name, String id, int number, String channel, String currency, boolean success, int amount) {
        Log.i("GameReportHelper", "purchase " + type + " " + name + " " + id + " " + number + " " + channel + " " + currency + " " + success + " " + amount);
    }
}
