/*
 * Read from RECHARGE_REQ's JSON, which fills the fields because there are no setters. The tests
 * send orderID, subject, body and price with c "a", and only wPayReq with "w".
 */
package recharge;

/**
 * RECHARGE_REQ from JS. c picks the channel; wPayReq is only for "w", as Base64 of WXPayReq's JSON.
 */
public class RechargeReqMsg {
    private String c;
    private String orderID;
    private String subject;
    private String body;
    /**
     * A primitive, so a request without a price reads as 0.0, not null.
     */
    private double price;
    private String wPayReq;

    /**
     * Lists every field, so add new fields here to keep the logs complete.
     */
    @Override
    public String toString() {
        // wPayReq is printed as its raw Base64, not decoded.
        return "RechargeReqMsg{" +
                "c='" + c + '\'' +
                ", orderID='" + orderID + '\'' +
                ", subject='" + subject + '\'' +
                ", body='" + body + '\'' +
                ", price=" + price +
                ", wPayReq='" + wPayReq + '\'' +
                '}';
    }

    public String getC() {
        return c;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public double getPrice() {
        return price;
    }

    public String getwPayReq() {
        return wPayReq;
    }
}
