/*
 * Routes a JSON tracking message to GameReportHelper: it first reads logType, then parses the same
 * JSON again as the full message. Type 1 reports a registration, type 2 reports a purchase, and
 * other types do nothing.
 */
package track;

import appbridge.IMsgHandler;

import com.bytedance.applog.GameReportHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import demo.MainActivity;

public class ZJTDLogHandler implements IMsgHandler {
    @Override
    public void run(String _jsonMsg, MainActivity _activity) {
        Gson gson = new GsonBuilder().create();
        ZJTDLogBaseMsg baseMsg = gson.fromJson(_jsonMsg,ZJTDLogBaseMsg.class);
        int logType = baseMsg.getLogType();
        switch (logType){
            case 1:
                ZJTDLogRegisterMsg registerMsg = gson.fromJson(_jsonMsg, ZJTDLogRegisterMsg.class);
                // Only the account type is read from the message, and success is always passed as
                // true.
                GameReportHelper.onEventRegister(registerMsg.getAccountType(), true);
                break;

            case 2:
                ZJTDLogPurchaseMsg purchaseMsg = gson.fromJson(_jsonMsg, ZJTDLogPurchaseMsg.class);
                // Success is passed as true before the amount, which comes last in this call's
                // argument order.
                GameReportHelper.onEventPurchase(
                        purchaseMsg.getContentType(),
                        purchaseMsg.getContentName(),
                        purchaseMsg.getContentID(),
                        purchaseMsg.getContentNum(),
                        purchaseMsg.getPaymentChannel(),
                        purchaseMsg.getCurrency(),
                        true,
                        purchaseMsg.getCurrency_amount());
                break;

            default:
                break;
        }

    }
}
