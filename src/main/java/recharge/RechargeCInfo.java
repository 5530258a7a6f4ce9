/*
 * One entry of RECHARGE_SUPPORTS's answer, serialized as {"c":"w","name":"微信支付"}; it has setters
 * only, because the app builds it.
 */
package recharge;

/**
 * One recharge channel: its code and the name shown to the player.
 */
public class RechargeCInfo {
    private String c;
    private String name;

    public void setC(String c) {
        this.c = c;
    }

    public void setName(String name) {
        this.name = name;
    }
}
