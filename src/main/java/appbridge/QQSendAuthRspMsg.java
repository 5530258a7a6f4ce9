/*
 * Answers QQ_SEND_AUTH under the same msgID; the setters fill token, openId and expire, which
 * reach JS ahead of msgID.
 */
package appbridge;

public class QQSendAuthRspMsg extends Msg {
    private String token;
    private String openId;
    private String expire;

    public QQSendAuthRspMsg() {
        super("QQ_SEND_AUTH");
    }

    public void setToken(String _token) {
        token = _token;
    }

    public void setOpenId(String _openId) {
        openId = _openId;
    }

    public void setExpire(String _expire) {
        expire = _expire;
    }
}
