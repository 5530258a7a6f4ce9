/*
 * Message of type "RECHARGE_RSP" that carries a recharge result back to the client. The channel
 * code, the game-server fields prefixed i, and the field groups prefixed a and w travel together
 * in one object, and toString prints them all for logging.
 */
package recharge;

import appbridge.Msg;

public class RechargeRspMsg extends Msg {
    public RechargeRspMsg() {
        // The type string passed to Msg marks this message; until a setter runs, the strings are
        // null and the ints are zero.
        super("RECHARGE_RSP");
    }
    private String c;       // 渠道
    private int iCode;      // 向游服请求，游服是否收到的标记
    private String iDesc;   // 向游服请求，游服的响应的内容
    /**
     * Receipt text, held as a string and set by the caller like the other fields.
     */
    private String iReceipt;

    /**
     * These two string fields stay null unless set, so the receiver may get null for them.
     */
    private String aStatus;
    private String aMemo;

    /**
     * An int that defaults to zero, so an unset code and a real zero look the same.
     */
    private int wErrorCode;
    private String wMsg;


    @Override
    public String toString() {
        // Prints every field in declaration order, with null strings shown as null.
        return "RechargeRspMsg{" +
                "c='" + c + '\'' +
                ", iCode=" + iCode +
                ", iDesc='" + iDesc + '\'' +
                ", iReceipt='" + iReceipt + '\'' +
                ", aStatus='" + aStatus + '\'' +
                ", aMemo='" + aMemo + '\'' +
                ", wErrorCode=" + wErrorCode +
                ", wMsg='" + wMsg + '\'' +
                '}';
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public int getiCode() {
        return iCode;
    }

    public void setiCode(int iCode) {
        this.iCode = iCode;
    }

    public String getiDesc() {
        return iDesc;
    }

    public void setiDesc(String iDesc) {
        this.iDesc = iDesc;
    }

    public String getiReceipt() {
        return iReceipt;
    }

    public void setiReceipt(String iReceipt) {
        this.iReceipt = iReceipt;
    }

    public String getaStatus() {
        return aStatus;
    }

    public void setaStatus(String aStatus) {
        this.aStatus = aStatus;
    }

    public String getaMemo() {
        return aMemo;
    }

    public void setaMemo(String aMemo) {
        this.aMemo = aMemo;
    }

    public int getwErrorCode() {
        return wErrorCode;
    }

    public void setwErrorCode(int wErrorCode) {
        this.wErrorCode = wErrorCode;
    }

    public String getwMsg() {
        return wMsg;
    }

    public void setwMsg(String wMsg) {
        this.wMsg = wMsg;
    }
}
