/*
 * Gson target for a type-2 message in ZJTDLogHandler; its getters supply the arguments to
 * GameReportHelper.onEventPurchase.
 */
package track;

public class ZJTDLogPurchaseMsg{
    /**
     * Parsed here as well, so the whole message, logType included, maps into this one object.
     */
    private int logType;
    private String contentType;
    private String contentName;
    private String contentID;
    /**
     * Passed as the content count and defaults to 0 when absent.
     */
    private int contentNum;
    private String paymentChannel;
    /**
     * Passed unchanged as the currency argument.
     */
    private String currency;
    /**
     * The snake-case name has to match the JSON key, because Gson maps keys by field name and no
     * naming policy is set.
     */
    private int currency_amount;
    private String msgID;

    public int getLogType() {
        return logType;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getContentID() {
        return contentID;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public int getContentNum() {
        return contentNum;
    }

    public void setContentNum(int contentNum) {
        this.contentNum = contentNum;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getCurrency_amount() {
        return currency_amount;
    }

    public void setCurrency_amount(int currency_amount) {
        this.currency_amount = currency_amount;
    }

    public String getMsgID() {
        return msgID;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }
}
