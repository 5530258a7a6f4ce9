/*
 * Parses a recharge request from JSON with Gson and passes it to a payment API chosen by its
 * channel code: "w" goes to weixin.Api.pay and "a" goes to alipay.Api.pay.
 */
package recharge;

import android.util.Log;

import appbridge.IMsgHandler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import demo.MainActivity;

import weixin.Api;

public class RechargeReqHandler implements IMsgHandler {
    @Override
    public void run(String _jsonMsg, MainActivity _activity) {
        Gson gson = new GsonBuilder().create();
        RechargeReqMsg msg = gson.fromJson(_jsonMsg, RechargeReqMsg.class);
        // Gson returns null for empty input; in that case the request is logged and dropped.
        if (msg == null) {
            Log.e("RECHARGE_REQ", "create msg from _jsonMsg:" + _jsonMsg + " failed");
            return;
        }
        Log.d("RECHARGE_REQ", "msg:");
        Log.d("RECHARGE_REQ", msg.toString());

        switch (msg.getC()){
            case "w":
                Api.pay(msg, _activity);
                break;

            case "a":
                alipay.Api.pay(msg, _activity);
                break;

            default:
                // Any other code, including a different letter case, is only logged and nothing is
                // paid.
                Log.e("RECHARGE_REQ","unsupported channel:" + msg.getC());
                break;
        }
    }
}
