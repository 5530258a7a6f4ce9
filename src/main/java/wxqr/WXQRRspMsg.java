/*
 * The QR-login response sent to JS. It is typed through the Msg constructor with
 * Global.APP_MSG_WX_QR_RSP and carries the auth code and the numeric WeChat error code.
 */
package wxqr;

import appbridge.Msg;

import global.Global;

import java.io.Serializable;

/**
 * 微信扫码登录的回应
 */

public class WXQRRspMsg extends Msg implements Serializable {

    private String authCode;
    private int wxErrorCode;

    public WXQRRspMsg(){
        super(Global.APP_MSG_WX_QR_RSP);
    }


    public int getWxErrorCode() {
        return wxErrorCode;
    }

    public void setWxErrorCode(int wxErrorCode) {
        this.wxErrorCode = wxErrorCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
