/*
 * Message of type "RECHARGE_SUPPORTS" that lists the payment channels on offer, each as a code and
 * a display name.
 */
package recharge;

import appbridge.Msg;

import java.util.ArrayList;
import java.util.List;

public class RechargeSupportMsg extends Msg {

    private List<RechargeCInfo> supports;
    public RechargeSupportMsg() {
        super("RECHARGE_SUPPORTS");
        // Starts with an empty list so addC can append at once; setSupports may later replace it.
        supports = new ArrayList<RechargeCInfo>();
    }

    public List<RechargeCInfo> getSupports() {
        return supports;
    }

    public void setSupports(List<RechargeCInfo> supports) {
        this.supports = supports;
    }

    /**
     * Appends in call order and keeps duplicate codes.
     */
    public void addC(String _c, String _name){
        RechargeCInfo info = new RechargeCInfo();
        info.setC(_c);
        info.setName(_name);

        supports.add(info);
    }
}
