/*
 * Handles a login request from JS by posting to MainHandler instead of acting on the bridge's
 * calling thread. The posted task parses the JSON into QQSendAuthReqMsg and passes scope, token,
 * openId and expire to qq.QQ.login.
 */
package appbridge;

import android.os.Looper;

import com.google.gson.GsonBuilder;

import demo.MainActivity;

/**
 * QQ登陆
 */
public class QQSendAuthHandler implements IMsgHandler {


    @Override
    public void run(final String _msgAsJson, MainActivity _activity) {

        mainhandler.MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                GsonBuilder gsonBuilder = new GsonBuilder();
                QQSendAuthReqMsg reqMsg = gsonBuilder.create().fromJson(_msgAsJson, QQSendAuthReqMsg.class);
                qq.QQ.login(reqMsg.getScope(), reqMsg.getToken(), reqMsg.getOpenId(), reqMsg.getExpire());
            }
        });


    }

    /**
     * 是否在UI线程执行
     */
    public boolean isMainThread() {
        // A thread with no looper gets null here, so it returns false.
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
