/*
 * A Msg whose ID is fixed to "PAUSE"; it adds no fields.
 */
package appbridge;

/**
 * 应用从前台切换到后台
 */
public class PauseMsg extends Msg {
	public PauseMsg() {
		super("PAUSE");
	}
}
