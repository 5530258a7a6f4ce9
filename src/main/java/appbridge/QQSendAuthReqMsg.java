/*
 * Only getters exist, so the fields come from the message's JSON; a field the JSON omits stays
 * null, as when a test sends only scope and token.
 */
package appbridge;

/**
 * QQ登陆请求; token, openId and expire are what the last login answered, empty on the first one.
 */
public class QQSendAuthReqMsg {
    private String scope;
    private String token;
    private String openId;
    private String expire;

    public String getScope() {
        return scope;
    }

    public String getToken() {
        return token;
    }

    public String getOpenId() {
        return openId;
    }

    public String getExpire() {
        return expire;
    }
}
