/*
 * Wraps the UMeng analytics SDK in static helpers. preInit stores the Context and does the light
 * pre-initialisation. init then does the main setup with that stored Context, so preInit must be
 * called first. event, onPause and onResume do nothing unless init has run.
 */
package track;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class UMeng {
    /**
     * Set before the SDK call in init, so it stays true even if that call throws, and a second
     * init is always refused.
     */
    static private boolean inited = false;
    static private Context context = null;

    static private void log(String _msg) {
        Log.d("umeng", _msg);
    }

    static private void error(String _msg){
        Log.e("umeng", _msg);
    }

    static private void onException(Exception _e) {
        if (_e != null) {
            error(_e.toString());
            _e.printStackTrace();
        }
    }

    static public void preInit(Context _context) {
        if(_context == null){
            error("null _context");
            return;
        }
        // Saved for init, onPause and onResume, which take no Context of their own.
        context = _context;

        try {
            // 初始化主要逻辑还是在init里，init函数才是初始化的主函数
            UMConfigure.preInit(_context, null, null);
            log("==========>>> preInit调用完成");

        } catch (Exception e) {
            onException(e);
        }
    }

    static public void init() {
        if(inited){
            error("already inited");
            return;
        }
        inited = true;
        try {
            // init函数是初始化的主函数
            UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, "");
            UMConfigure.setLogEnabled(true); // 打开SDK日志
            UMConfigure.setProcessEvent(true);
            log("umeng init 完成");
        } catch (Exception e) {
            onException(e);
        }
    }
    static public void event(Context _context, String _eventID, Map<String, Object> _params){
        if(!inited) {
            error("event:not inited");
            return;
        }
        try {
            // A null or empty map uses the plain event call; otherwise the map is attached as
            // event properties.
            if(_params == null || _params.isEmpty())
                MobclickAgent.onEvent(_context, _eventID);
            else
                MobclickAgent.onEventObject(_context, _eventID, _params);
            log("触发umeng事件:"+_eventID);
        } catch(Exception e){
            onException(e);
        }
    }

    static public void onPause() {
        // Before init these lifecycle calls are skipped without any error log, unlike event.
        if(inited) {
            log("umeng onPause");
            MobclickAgent.onPause(context);
        }
    }

    static public void onResume(){
        if(inited) {
            log("umeng onResume");
            MobclickAgent.onResume(context);
        }
    }
}
