/*
 * Keeps one static IWXAPI handle that initAPI creates and registers with the app ID, and that
 * getAPI, pay and sendAuth use afterward. initAPI must run first, because pay and sendAuth call
 * methods on api without a null check. A broadcast receiver registers the app again whenever the
 * WeChat refresh intent arrives. pay checks its arguments, then checks that WeChat is installed
 * and new enough, copies the request fields into a PayReq and sends it.
 */
package weixin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WX {

    private static IWXAPI api = null;

    public static IWXAPI getAPI() {
        return api;
    }

    public static void initAPI(Context activity){
        api = WXAPIFactory.createWXAPI(activity, Constants.APP_ID, true);
        Log.d("WXPAY", "创建API完成 app_id:" +Constants.APP_ID);
        // registerApp runs inside this log expression, so the registration happens while the
        // message is built and its boolean result is logged.
        Log.d("WXPAY", "注册API完成 app_id:" +Constants.APP_ID
                                            +" 返回值:"
                                            +api.registerApp(Constants.APP_ID));
        // 微信刷新时重新注册
        activity.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d("WXPAY", "Receiver内 注册API开始");
                WX.api.registerApp(Constants.APP_ID);
                Log.d("WXPAY", "Receiver内 注册API完成");
            }
        },
        new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    public static void pay(Context activity, WXPayReq wxPay) {
        if (activity == null) {
            Log.e("WXPAY", "null _activity");
            return;
        }
        if (wxPay == null) {
            Log.e("WXPAY", "null _wxPay");
            return;
        }

        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "未安装微信:", Toast.LENGTH_SHORT).show();
            return;
        }
        // 支付所需的最低微信API版本
        final boolean supportPay = api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        if (!supportPay) {
            Toast.makeText(activity, "需要Andorid版本:" + api.getWXAppSupportAPI(), Toast.LENGTH_SHORT).show();
            return;
        }

        // Each server-supplied field is copied across unchanged, one getter per PayReq field.
        PayReq payReq = new PayReq();
        payReq.appId = wxPay.getAppid();
        payReq.partnerId = wxPay.getPartnerid();
        payReq.prepayId = wxPay.getPrepayid();
        payReq.nonceStr = wxPay.getNoncestr();
        payReq.timeStamp = wxPay.getTimestamp();
        payReq.packageValue = wxPay.getPackage();
        payReq.sign = wxPay.getSign();

        api.sendReq(payReq);
        Log.i("WXPAY", "begin pay...");
    }

    // 微信登录调用
    public static void sendAuth(String scope, String state){
        // Sends a login request with the caller's scope and state through the shared api, so
        // initAPI must already have run.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = scope;
        Log.d("WX", "req.scope:" + req.scope);
        req.state = state;
        Log.d("WX", "req.state:" + req.state);
        api.sendReq(req);
        Log.d("WX", "发起SendAuth请求");
    }
}
