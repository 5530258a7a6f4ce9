// Stand-in for GDT's ad tracking SDK (not served here): logs each report with its values under the tag GDTAction.
package com.qq.gdt.action;

import android.util.Log;

public class ActionUtils {
    /**
     * Nothing reaches the tracking service here, unlike the SDK, which reports the event.
     */
    public static void onRegister(String method, boolean success) {
        Log.i("GDTAction", "REGISTER " + method + " " + success);
    }

    public static void onPurchase(String type, String name, String id, int number, String channel, String currency, int amount, boolean success) {
        Log.i("GDTAction", "PURCHASE " + type + " " + name + " " + id + " " + number + " " + channel + " " + currency + " " + amount + " " + success);
    }
}
