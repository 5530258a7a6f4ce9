package recharge;

import appbridge.AppBridge;
import appbridge.IMsgHandler;

import demo.MainActivity;

public class RechargeSupportsHandler implements IMsgHandler{

    public RechargeSupportsHandler(){
    }

    @Override
    public void run(String _jsonMsg, MainActivity _activity) {
        // Codes must match the channel switch in RechargeReqHandler; the order here is the order
        // sent.
        RechargeSupportMsg layoutMsg = new RechargeSupportMsg();
        layoutMsg.addC("w", "微信支付");
        layoutMsg.addC("a", "支付宝");
        AppBridge.notifyJS(layoutMsg);
    }
}
