/*
 * Inherits onCreate, so the pay answer arrives through the same handleIntent call. Every response,
 * whatever its type, goes to JS with channel "w", its errCode and its errStr, and then the
 * activity finishes.
 */
package com.xxyystudio.g2.wxapi;

import appbridge.AppBridge;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import recharge.RechargeRspMsg;

/**
 * WeChat opens this with the answer to WX.pay; it goes on to JS as RECHARGE_RSP.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        RechargeRspMsg rspMsg = new RechargeRspMsg();
        rspMsg.setC("w");
        rspMsg.setwErrorCode(resp.errCode);
        rspMsg.setwMsg(resp.errStr);
        AppBridge.notifyJS(rspMsg);
        finish();
    }
}
