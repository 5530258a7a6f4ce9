/*
 * Holds the application ID passed to Tencent.createInstance when QQ login is set up.
 */
package qq;

public class Constants {
    // 腾讯APP
    public static final String APP_ID = "YOUR_QQ_APP_ID";
}
