/*
 * Subclasses pass their fixed msgID to this constructor, e.g. QQSendAuthRspMsg passes
 * QQ_SEND_AUTH.
 */
package appbridge;

/**
 * Base of every message between JS and Java; msgID names the message and picks its handler.
 */
public class Msg {
    private String msgID;

    public Msg(String msgID) {
        this.msgID = msgID;
    }

    public String getMsgID() {
        return msgID;
    }
}
