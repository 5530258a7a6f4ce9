/*
 * A Msg whose ID is fixed to "RESUME", paired with PauseMsg; it adds no fields.
 */
package appbridge;

/**
 * 应用从后台切换回到前台
 */
public class ResumeMsg extends Msg {
	public ResumeMsg() {
		super("RESUME");
	}
}
