/*
 * Wires the app together in onCreate: AppBridge.init gets this activity, each msgID that JS may
 * send is mapped to its handler, and then the WeChat, QQ, Umeng and GDT SDKs start. Later, pause
 * and resume are told to JS and to the tracking SDKs, and activity results go to QQ.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import appbridge.AppBridge;
import appbridge.AppBridgeStartReqHandler;
import appbridge.OpenURIHandler;
import appbridge.PauseMsg;
import appbridge.QQSendAuthHandler;
import appbridge.ResumeMsg;
import appbridge.TestHandler;
import appbridge.WXSendAuthHandler;

import global.Global;

import qq.QQ;

import recharge.RechargeReqHandler;
import recharge.RechargeSupportsHandler;

import track.GDT;
import track.GDTLogHandler;
import track.UMeng;
import track.UmengHander;
import track.ZJTDLogHandler;

import weixin.WX;

import wxqr.WXShowQRHandler;

/**
 * The game's activity: joins the JS bridge to its handlers and starts the SDKs.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppBridge.init(this);
        // A msgID that is not registered here is only logged as unsupported, so these keys must
        // match the strings JS sends exactly.
        AppBridge.regHandler("APP_BRIDGE_START", new AppBridgeStartReqHandler());
        AppBridge.regHandler("OPEN_URI", new OpenURIHandler());
        AppBridge.regHandler("RECHARGE_SUPPORTS", new RechargeSupportsHandler());
        AppBridge.regHandler("RECHARGE_REQ", new RechargeReqHandler());
        AppBridge.regHandler("WX_SEND_AUTH", new WXSendAuthHandler());
        AppBridge.regHandler(Global.APP_MSG_WX_QR_REQ, new WXShowQRHandler());
        AppBridge.regHandler("QQ_SEND_AUTH", new QQSendAuthHandler());
        AppBridge.regHandler("GDT_LOG", new GDTLogHandler());
        AppBridge.regHandler("ZJTD_LOG", new ZJTDLogHandler());
        AppBridge.regHandler("UMENG_EVENT", new UmengHander());
        AppBridge.regHandler("TEST", new TestHandler());

        WX.initAPI(this);
        QQ.initAPI(this);
        // preInit is called before init; keep that order.
        UMeng.preInit(this);
        UMeng.init();
        GDT.startup(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // PAUSE reaches the engine only after APP_BRIDGE_START, as the tests show.
        AppBridge.notifyJS(new PauseMsg());
        UMeng.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppBridge.notifyJS(new ResumeMsg());
        UMeng.onResume();
        GDT.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ's login activity answers through here; without this call the result of a fresh QQ
        // login would never reach JS.
        QQ.onActivityResult(requestCode, resultCode, data);
    }
}
