/*
 * Reads accountType, which stays null if the message omits it.
 */
package track;

/**
 * Gson target for logType 1 register messages.
 */
public class ZJTDLogRegisterMsg {
    private String accountType;

    public String getAccountType() {
        return accountType;
    }
}
