/*
 * onCreate hands the launching Intent to the shared WX API, which calls back onReq or onResp on
 * this activity. Only a SendAuth response is passed on to JS, as a WXSendAuthRspMsg that carries
 * its code.
 */
package com.xxyystudio.g2.wxapi;

import android.app.Activity;
import android.os.Bundle;

import appbridge.AppBridge;
import appbridge.WXSendAuthRspMsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import weixin.WX;

/**
 * WeChat opens this with the answer to WX.sendAuth; the code goes on to JS.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WX.getAPI().handleIntent(getIntent(), this);
    }

    /**
     * Requests from WeChat are ignored and, unlike responses, do not finish the activity.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            WXSendAuthRspMsg rspMsg = new WXSendAuthRspMsg();
            rspMsg.setCode(((SendAuth.Resp) resp).code);
            AppBridge.notifyJS(rspMsg);
        }
        finish();
    }
}
