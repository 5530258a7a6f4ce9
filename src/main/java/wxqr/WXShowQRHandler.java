/*
 * Handles a show-QR request. It parses the JSON into a WXShowQRReqMsg on the calling thread, then
 * posts a task to MainHandler. That task starts WXQRActivity with the parsed request attached as
 * the serializable "msg" extra, which the activity reads in onCreate.
 */
package wxqr;

import android.content.Intent;
import android.os.Looper;

import appbridge.IMsgHandler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import demo.MainActivity;

import mainhandler.MainHandler;

/**
 * 处理显示微信登录二维码的请求 在主线程启动WXQRActivity
 */

public class WXShowQRHandler implements IMsgHandler {

    @Override
    public void run(String json, final MainActivity activity) {
        Gson gson = new GsonBuilder().create();
        final WXShowQRReqMsg reqMsg = gson.fromJson(json, WXShowQRReqMsg.class);
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity ,WXQRActivity.class);
                intent.putExtra("msg", reqMsg);
                activity.startActivity(intent);
            }
        });
    }


    public boolean isMainThread(){
        return  Looper.getMainLooper() == Looper.myLooper();
    }
}
