/*
 * Holds the msgIDs of the WeChat QR login request and its answer, and the GDT reporting switch and
 * ids that other classes read.
 */
package global;

/**
 * App-wide message ids and switches.
 */
public class Global {
    // 微信扫码登录
    public static final String APP_MSG_WX_QR_REQ = "WX_QR_REQ";
    public static final String APP_MSG_WX_QR_RSP = "WX_QR_RSP";

    // 广点通
    public static final boolean GDT_ENABLE = true;
    public static final String GDT_USER_ACTION_SET_ID = "YOUR_GDT_USER_ACTION_SET_ID";
    public static final String GDT_APP_SECRET_KEY = "YOUR_GDT_APP_SECRET_KEY";
}
