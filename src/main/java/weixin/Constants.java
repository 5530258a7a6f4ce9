package weixin;

// 微信相关的配置
public class Constants {
    // 商户号
    public static final String PARTNER_ID = "";
    // 应用ID
    public static final String APP_ID = "YOUR_WX_APP_ID";
    // 签名算法用的密钥
    public static final String SIGN = "";
}
