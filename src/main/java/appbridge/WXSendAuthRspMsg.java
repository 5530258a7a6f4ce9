/*
 * Response with ID "WX_SEND_AUTH" carrying code; default Gson leaves a null code out of the JSON.
 */
package appbridge;

public class WXSendAuthRspMsg extends Msg {
	private String code;

	public WXSendAuthRspMsg() {
		super("WX_SEND_AUTH");
	}

	public String getCode() {
		return code;
	}

	public void setCode(String _code) {
		code = _code;
	}
}
