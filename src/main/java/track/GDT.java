/*
 * Puts calls into the GDTAction reporting SDK behind one static init flag. startup initialises the
 * SDK once, and only when global.Global.GDT_ENABLE is set. onResume, reportRegister and
 * reportPurchase each refuse to report until that init has succeeded. Every SDK call is wrapped,
 * so an exception is logged with its stack trace and is not passed on to the caller.
 */
package track;

import android.content.Context;
import android.util.Log;

import com.qq.gdt.action.ActionUtils;
import com.qq.gdt.action.GDTAction;

public class GDT {

    /**
     * Set only after GDTAction.init returns without throwing, so a failed init leaves reporting
     * off and allows startup to be tried again.
     */
    static private boolean s_inited = false;

    static private void logDebug(String msg){
        Log.d("GDT", msg);
    }

    static private void logError(String msg){
        Log.e("GDT", msg);
    }

    public static void startup(Context _context){
        // With the feature switched off, s_inited stays false, and every later report only logs
        // "not inited".
        if(!global.Global.GDT_ENABLE)
            return;

        if(s_inited) {
            logError("already inited");
            return;
        }
        try {
            // The action set id is logged in full and the secret key is masked.
            logDebug("begin to init action set id:" + global.Global.GDT_USER_ACTION_SET_ID + " app secret key:***");
            GDTAction.init(_context, global.Global.GDT_USER_ACTION_SET_ID, global.Global.GDT_APP_SECRET_KEY);
            s_inited = true;
        } catch (Exception e){
            e.printStackTrace();
            logError("error while init:" + e.getMessage());
        }
    }
    public static void onResume(){
        if(!s_inited) {
            logError("onResume:not inited");
            return;
        }

        try {
            // Each resume reports one START_APP action.
            GDTAction.logAction("START_APP");
            logDebug("onResume: start app reported");
        }catch (Exception e){
            e.printStackTrace();
            logError("onResume: err:" + e.getMessage());
        }
    }

    public static void reportRegister(String method, boolean success){
        if(!s_inited) {
            logError("reportRegister:not inited");
            return;
        }
        try{
            logDebug("reportRegister method:" + method + " success:" + success);
            // The method name and success flag are passed through unchanged.
            ActionUtils.onRegister(method, success);
        }catch (Exception e){
            e.printStackTrace();
            logError("reportRegister: err:" + e.getMessage());
        }
    }

    public static void reportPurchase(String type, String name, String contentID, int number, String paymentChannel, String realCurrency, int currencyAmount, boolean success){
        if(!s_inited) {
            logError("reportPurchase:not inited");
            return;
        }

        try{
            logDebug("reportPurchase type:"+type+" name:"+name+" contentID:"+contentID+" number:"+number+" paymentChannel:"+paymentChannel+" realCurrency:"+realCurrency +" currencyAmount:"+currencyAmount + " success:"+success);
            // All eight arguments reach ActionUtils.onPurchase unchanged and in the same order;
            // this method only adds logging.
            ActionUtils.onPurchase(type, name, contentID, number,paymentChannel, realCurrency,currencyAmount, success);
        }catch (Exception e){
            e.printStackTrace();
            logError("reportPurchase: err:" + e.getMessage());
        }
    }


}
