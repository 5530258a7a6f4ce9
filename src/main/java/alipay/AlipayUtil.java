/*
 * Turns an order into the text of Alipay's app pay: buildOrderParamMap fills the fixed request
 * fields and packs the order fields as JSON into biz_content, buildOrderParam joins the map into a
 * URL-encoded query string, and getSign signs the same map over its sorted, unencoded pairs. The
 * signature covers exactly the map it is given, so the map passed to buildOrderParam and to
 * getSign must be the same and must not change between the two calls.
 */
package alipay;

import android.util.Log;

import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds and signs the order string of Alipay's app pay (alipay.trade.app.pay).
 */
public class AlipayUtil {

    public static Map<String, String> buildOrderParamMap(String appId, String outTradeNo, String subject, String body, String totalAmount) {
        // LinkedHashMap keeps insertion order, so biz_content's JSON always lists out_trade_no,
        // subject, body, total_amount and product_code in that order.
        Map<String, String> bizContent = new LinkedHashMap<String, String>();
        bizContent.put("out_trade_no", outTradeNo);
        bizContent.put("subject", subject);
        bizContent.put("body", body);
        bizContent.put("total_amount", totalAmount);
        bizContent.put("product_code", "QUICK_MSECURITY_PAY");

        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("app_id", appId);
        params.put("method", "alipay.trade.app.pay");
        params.put("charset", "utf-8");
        params.put("sign_type", "RSA2");
        // Formatted in the device's default time zone; Locale.CHINA only fixes the digits and
        // symbols used.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");
        params.put("biz_content", new GsonBuilder().disableHtmlEscaping().create().toJson(bizContent));
        return params;
    }

    /**
     * key=URL-encoded value, joined by &.
     */
    public static String buildOrderParam(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Only values are encoded, not keys; a null value makes URLEncoder throw
            // NullPointerException, and an empty map gives an empty string.
            sb.append(entry.getKey()).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    /**
     * Signs the sorted key=value string with the PKCS#8 Base64 private key: SHA256withRSA when rsa2,
     * else SHA1withRSA. Returns "sign=" and the URL-encoded signature, or "" when the key can't sign.
     */
    public static String getSign(Map<String, String> map, String privateKey, boolean rsa2) {
        List<String> keys = new ArrayList<String>(map.keySet());
        // Keys sort in String order and values go in unencoded; this is the text the signature
        // covers, and the tests rebuild it the same way to verify it.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(key).append('=').append(map.get(key));
        }
        try {
            Signature signature = Signature.getInstance(rsa2 ? "SHA256withRSA" : "SHA1withRSA");
            signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey))));
            signature.update(sb.toString().getBytes("UTF-8"));
            // The Base64 signature can hold +, / and =, so it is URL-encoded, e.g. + becomes %2B.
            return "sign=" + encode(Base64.encode(signature.sign()));
        } catch (Exception e) {
            Log.e("ALIPAY", "sign failed:" + e);
            // A bad key ends here, including one that Base64.decode turned into no bytes; callers
            // get an empty string instead of an exception.
            return "";
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
