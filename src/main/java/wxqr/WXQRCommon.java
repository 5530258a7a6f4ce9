/*
 * Logging helpers that write debug and error messages under the shared WXQR tag.
 */
package wxqr;

import android.util.Log;

/**
 * 微信扫码登录用到的工具类
 */

public class WXQRCommon {

    private static String s_logTag = "WXQR";

    public static void logD(String msg){
        Log.d(s_logTag, msg);
    }

    public static void logE(String msg){
        Log.e(s_logTag, msg);
    }

}
