// Stand-in for GDT's ad tracking SDK (not served here): logs each report with its values under the tag GDTAction.
package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

public class GDTAction {
    /**
     * Context and secret key are ignored here, though the real SDK needs both to start.
     */
    public static void init(Context context, String userActionSetId, String appSecretKey) {
        Log.i("GDTAction", "init " + userActionSetId);
    }

    public static void logAction(String actionType) {
        Log.i("GDTAction", actionType);
    }
}
