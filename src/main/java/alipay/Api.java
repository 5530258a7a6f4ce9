/*
 * Builds an Alipay order from a recharge request, signs it and runs the SDK payment on a new
 * thread, so pay returns at once. The status and memo from the SDK result come back later through
 * AppBridge.notifyJS.
 */
package alipay;

import android.util.Log;

import appbridge.AppBridge;

import com.alipay.sdk.app.PayTask;

import demo.MainActivity;

import java.util.Map;

import recharge.RechargeReqMsg;
import recharge.RechargeRspMsg;

public class Api {

    private static final String APPID = "YOUR_ALIPAY_APP_ID";

    private static final String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";


    public static void pay(RechargeReqMsg reqMsg, MainActivity activity) {

        String outTradeNo = reqMsg.getOrderID();
        String subject = reqMsg.getSubject();
        String body = reqMsg.getBody();
        // String.valueOf sends the price as its default string form, so that exact text becomes
        // the total amount.
        String totalAmount = String.valueOf(reqMsg.getPrice());

        Log.d("ALIPAY", "outTradeNo:" + outTradeNo);
        Log.d("ALIPAY", "subject:" + subject);
        Log.d("ALIPAY", "body:" + body);
        Log.d("ALIPAY", "totalAmount:" + totalAmount);


        Map<String, String> paramsMap = AlipayUtil.buildOrderParamMap(APPID, outTradeNo, subject, body, totalAmount);
        String paramsStr = AlipayUtil.buildOrderParam(paramsMap);

        // The signature is computed from the parameter map rather than from paramsStr, so both
        // must come from the same paramsMap.
        String orderSign = AlipayUtil.getSign(paramsMap, RSA2_PRIVATE, true);
        // orderInfo is the parameter string followed by the signature part, joined with "&".
        String orderInfo = paramsStr + "&" + orderSign;
        Log.d("ALIPAY", "orderInfo:" + orderInfo);

        // payV2 blocks until the payment finishes, so it runs off the UI thread
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.d("ALIPAY", result.toString());
                PayResult payResult = new PayResult(result);
                String resultStatus = payResult.getResultStatus();
                String resultMemo = payResult.getMemo();
                RechargeRspMsg rspMsg = new RechargeRspMsg();
                // The tag "a" is passed as it stands, beside the status and memo.
                rspMsg.setC("a");
                rspMsg.setaStatus(resultStatus);
                rspMsg.setaMemo(resultMemo);
                // This call runs on payThread, not on the UI thread.
                AppBridge.notifyJS(rspMsg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
