/*
 * Decodes the Base64 payment request carried by a recharge message into JSON, parses it with Gson
 * into a WXPayReq, and passes that to WX.pay. If parsing yields null, it logs an error and returns
 * without paying.
 */
package weixin;

import alipay.Base64;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import demo.MainActivity;

import recharge.RechargeReqMsg;

/**
 * 微信支付API
 */

public class Api {

    public static void pay(RechargeReqMsg reqMsg, MainActivity activity) {
        Log.d("WXPAY", "----------> 发起支付的线程ID:"+Thread.currentThread().getId());
        String wxPayReqB64 = reqMsg.getwPayReq();
        Log.i("WXPAY", "wxPayReqB64:"+wxPayReqB64);
        byte[] bytes = Base64.decode(wxPayReqB64);
        // The decoded bytes become text in the platform default charset.
        String wxPayReqJson = new String(bytes);
        Log.i("WXPAY", "json:"+wxPayReqJson);

        Gson gson = new GsonBuilder().create();
        WXPayReq wxPayReq = gson.fromJson(wxPayReqJson, WXPayReq.class);
        if (wxPayReq == null) {
            Log.e("WXPAY", "parse json failed");
            return;
        }
        WX.pay(activity, wxPayReq);
    }

}
