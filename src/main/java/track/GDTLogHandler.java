/*
 * Sends a JSON tracking message to GDT by parsing it twice: first as GDTLogBaseMsg to read
 * logType, then as the matching full message. Type 1 becomes a registration report, type 2 becomes
 * a purchase report, and any other type is ignored.
 */
package track;

import android.util.Log;

import appbridge.IMsgHandler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import demo.MainActivity;

public class GDTLogHandler implements IMsgHandler {
    @Override
    public void run(String _jsonMsg, MainActivity _activity) {
        Gson gson = new GsonBuilder().create();

        GDTLogBaseMsg baseMsg = gson.fromJson(_jsonMsg, GDTLogBaseMsg.class);

        int logType = baseMsg.getLogType();
        Log.d("#DEV", "GDT:收到的logType是:" + logType);
        switch (logType){

            case 1:
                // The same JSON string is parsed again into the registration type to get its
                // method and success flag.
                GDTLogRegisterMsg registerMsg = gson.fromJson(_jsonMsg, GDTLogRegisterMsg.class);
                GDT.reportRegister(registerMsg.getMethod(), registerMsg.isSuccess());
                break;

            case 2:
                GDTLogPurchaseMsg purchaseMsg = gson.fromJson(_jsonMsg, GDTLogPurchaseMsg.class);
                // contentNumber fills the count argument; any field missing from the JSON arrives
                // as null, 0 or false.
                GDT.reportPurchase(
                        purchaseMsg.getType(),
                        purchaseMsg.getName(),
                        purchaseMsg.getContentID(),
                        purchaseMsg.getContentNumber(),
                        purchaseMsg.getPaymentChannel(),
                        purchaseMsg.getRealCurrency(),
                        purchaseMsg.getCurrencyAmount(),
                        purchaseMsg.isSuccess());
                break;

            default:
                break;
        }
    }
}
