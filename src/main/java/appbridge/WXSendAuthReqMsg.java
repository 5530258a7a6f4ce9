/*
 * Carries the scope and state that a WX_SEND_AUTH request names.
 */
package appbridge;

public class WXSendAuthReqMsg {
	private String scope;
	private String state;

	public String getScope() {
		return scope;
	}

	public String getState() {
		return state;
	}
}
