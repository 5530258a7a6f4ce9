/*
 * Carries WX_QR_REQ's app id, nonce, timestamp and signature; any field added later must be
 * Serializable too, or putting the object into the Intent fails.
 */
package wxqr;

import java.io.Serializable;

/**
 * 微信扫码登录的请求; it travels to WXQRActivity as an Intent extra.
 */
public class WXShowQRReqMsg implements Serializable {
    private String appID;
    private String nonceStr;
    private long timeStamp;
    private String signature;

    public String getAppID() {
        return appID;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getSignature() {
        return signature;
    }
}
