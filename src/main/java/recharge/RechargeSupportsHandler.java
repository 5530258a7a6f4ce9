/*
 * Answers any incoming message by sending back a fixed list of two channels, codes "w" and "a",
 * with their display names; the JSON input is ignored.
 */
package recharge;

import appbridge.AppBridge;
import appbridge.IMsgHandler;

import demo.MainActivity;

public class RechargeSupportsHandler implements IMsgHandler{

    public RechargeSupportsHandler(){
    }

    @Override
    public void run(String _jsonMsg, MainActivity _activity) {
        RechargeSupportMsg supportMsg = new RechargeSupportMsg();
        supportMsg.addC("w", "微信支付");
        supportMsg.addC("a", "支付宝");
        AppBridge.notifyJS(supportMsg);
    }
}
