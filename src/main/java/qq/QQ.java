/*
 * Wraps QQ login and reports the resulting openId, token and expiry to the JavaScript side through
 * AppBridge.notifyJS. initAPI must run first, because it creates the shared Tencent instance and
 * stores the Activity that the other methods and the toast helper use. login either reuses a
 * cached token or starts the SDK login flow. onActivityResult hands the returned data to the same
 * listener, which stores the token fields in the Tencent instance; sendAuth then reads them back
 * for the notification.
 */
package qq;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import appbridge.AppBridge;
import appbridge.QQSendAuthRspMsg;

import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class QQ {

    /**
     * Shared by all methods and null until initAPI runs; initAPI, login and onActivityResult each
     * check it before use.
     */
    private static Tencent sTencent;
    private static Activity sContext;


    /**
     * Both the SDK login call and onActivityResultData use this one listener, so both paths end in
     * the same completion handling.
     */
    private static IUiListener sloginListener = new DefaultUiListener() {
        @Override
        public void onComplete(Object response) {
            if (null == response) {
                showMsg("response返回为空，登录失败");
                return;
            }
            // A non-null response is cast straight to JSONObject, and an empty object counts as a
            // failed login.
            JSONObject jsonResponse = (JSONObject) response;
            if (jsonResponse.length() == 0) {
                showMsg("jsonResponse返回为空，登录失败");
                return;
            }
            doComplete(jsonResponse);
        }

        // Order matters: sendAuth reads the values back from sTencent, so they must be stored
        // first.
        protected void doComplete(JSONObject values) {
            initOpenidAndToken(values);
            sendAuth();
        }

        @Override
        public void onError(UiError e) {
            showMsg("登录失败:" + e.errorMessage);
            Log.d("QQ","error");
        }
        @Override
        public void onCancel() {
            showMsg("取消登录");
            Log.d("QQ","cancel");
        }
    };

    private static void showMsg(String msg){
        // Shows the toast on the Activity saved by initAPI; before that call sContext is still
        // null.
        Toast.makeText(sContext, "QQ登录:"+msg,Toast.LENGTH_LONG).show();
    }

    public static void initAPI(Activity context){
        // Second and later calls return early, so the first Activity passed stays in sContext.
        if(sTencent != null)
            return;
        sTencent = Tencent.createInstance(Constants.APP_ID, context);
        sContext = context;
        Tencent.setIsPermissionGranted(true);
    }

    public static void login(String scope, String refreshToken, String openID, String expiresIn){
        if(sTencent == null){
            showMsg("QQ登录未初始化,无法登录");
            return;
        }

        // A non-empty cached token is tried first; if isSessionValid rejects it, control falls
        // through to a fresh login with the cached values still set on sTencent.
        if(refreshToken != null && !"".equals(refreshToken)){
            sTencent.setAccessToken(refreshToken, expiresIn);
            sTencent.setOpenId(openID);
            if(sTencent.isSessionValid()) {
                QQSendAuthRspMsg qqSendAuthRspMsg = new QQSendAuthRspMsg();
                qqSendAuthRspMsg.setToken(refreshToken);
                qqSendAuthRspMsg.setOpenId(openID);
                qqSendAuthRspMsg.setExpire(expiresIn);
                AppBridge.notifyJS(qqSendAuthRspMsg);
                return;
            }
        }
        sTencent.login(sContext, scope, sloginListener);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data){
        if(sTencent == null){
            showMsg("QQ登录未初始化,无法跳转");
            return;
        }
        // Passes the Activity result to the SDK so it can deliver the login result to
        // sloginListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, sloginListener);
    }

    /**
     * 解析token等信息
     * @param values json参数
     */
    private static void initOpenidAndToken(JSONObject values) {
        // JSONObject.getString throws on a missing key; the catch shows a toast, and sTencent
        // keeps whatever token it held before.
        try {
            String token = values.getString("access_token");
            String expires = values.getString("expires_in");
            String openId = values.getString("openid");
            // The values are stored only when all three are non-empty.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                sTencent.setAccessToken(token, expires);
                sTencent.setOpenId(openId);
            }
        } catch (Exception e) {
            showMsg("解析json数据出错");
        }

    }

    /**
     * 给客户端发回统一认证结果的话
     */
    private static void sendAuth(){
        String openId = sTencent.getOpenId();
        String token = sTencent.getAccessToken();
        long expire = sTencent.getExpiresIn();
        // An empty openId or token only shows a toast; the message below is still sent.
        if(openId == null || "".equals(openId)){
            showMsg("未能获取到openId");
        }
        if(token == null || "".equals(token)){
            showMsg("未能获取到token");
        }
        Log.d("QQ","#DEV openId:"+openId);
        // The token is masked in the log and the openId is printed in full.
        Log.d("QQ","#DEV token:"+(token == null ? "null" : "***"));

        QQSendAuthRspMsg qqSendAuthRspMsg = new QQSendAuthRspMsg();
        qqSendAuthRspMsg.setOpenId(openId);
        qqSendAuthRspMsg.setToken(token);
        // getExpiresIn returns a long, so it is turned into text to fill the same string expire
        // field that login fills.
        qqSendAuthRspMsg.setExpire(String.valueOf(expire));
        Log.d("QQ","#DEV 把腾讯返回的数据发回给客户端");
        AppBridge.notifyJS(qqSendAuthRspMsg);
    }

}
