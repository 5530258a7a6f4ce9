/*
 * Checks recharge end to end: the channel list, and an Alipay order that goes through payV2 and
 * answers with RECHARGE_RSP. It also checks AlipayUtil's query string and RSA2 signature against a
 * fresh key pair, WeChat pay when WeChat is missing or its request is unreadable, and WeChat's pay
 * answer reaching the engine.
 */
package recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import alipay.AlipayUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.xxyystudio.g2.wxapi.WXPayEntryActivity;

import demo.AppCase;

import java.net.URLDecoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RechargeTest extends AppCase {

    @Test
    public void supportsListsBothChannels() {
        send("{\"msgID\":\"APP_BRIDGE_START\"}");
        send("{\"msgID\":\"RECHARGE_SUPPORTS\"}");
        // The channels come in the order w then a, each as c and name.
        assertEquals("{\"supports\":[{\"c\":\"w\",\"name\":\"微信支付\"},{\"c\":\"a\",\"name\":\"支付宝\"}],\"msgID\":\"RECHARGE_SUPPORTS\"}",
                engine().get(0));
    }

    @Test
    public void alipayOrderGoesToPayV2AndItsAnswerToEngine() throws Exception {
        send("{\"msgID\":\"APP_BRIDGE_START\"}");
        send("{\"msgID\":\"RECHARGE_REQ\",\"c\":\"a\",\"orderID\":\"A1\",\"subject\":\"gems\",\"body\":\"60 gems\",\"price\":6.0}");
        // The answer arrives from another thread, so this polls up to 200 times at 100 ms, 20
        // seconds in all, before reading entry 0.
        for (int i = 0; i < 200 && engine().isEmpty(); i++) {
            Thread.sleep(100);
        }
        JsonObject rsp = JsonParser.parseString(engine().get(0)).getAsJsonObject();
        assertEquals("RECHARGE_RSP", rsp.get("msgID").getAsString());
        assertEquals("a", rsp.get("c").getAsString());
        // Only the form of aStatus is checked: a string of digits.
        assertTrue(rsp.get("aStatus").getAsString().matches("\\d+"));
        // The log shows that signing failed, yet an answer still came back.
        assertTrue(logs("ALIPAY").stream().anyMatch(log -> log.startsWith("sign failed:")));
    }

    @Test
    public void orderParamsAreSignedWithRsa2OverSortedParams() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        // The subject holds an &, which must survive both URL encoding and JSON.
        Map<String, String> params = AlipayUtil.buildOrderParamMap("app1", "A1", "gems & more", "60 gems", "6.0");

        Map<String, String> decoded = new TreeMap<>();
        // Splitting on & works only because values are URL-encoded, so the & inside biz_content
        // arrives as %26; keys are not encoded and must hold no & or =.
        for (String pair : AlipayUtil.buildOrderParam(params).split("&")) {
            String[] kv = pair.split("=", 2);
            decoded.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        assertEquals(new TreeMap<>(params), decoded);
        assertEquals("alipay.trade.app.pay", decoded.get("method"));
        // The & stays literal in the JSON because AlipayUtil turns off Gson's HTML escaping.
        assertEquals("{\"out_trade_no\":\"A1\",\"subject\":\"gems & more\",\"body\":\"60 gems\",\"total_amount\":\"6.0\","
                + "\"product_code\":\"QUICK_MSECURITY_PAY\"}", decoded.get("biz_content"));

        // java.util.Base64's standard encoder gives the one-line PKCS#8 text that getSign expects.
        String sign = AlipayUtil.getSign(params, Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded()), true);
        StringBuilder signed = new StringBuilder();
        // decoded is a TreeMap, so this rebuilds the sorted, unencoded key=value text that getSign
        // signs.
        decoded.forEach((key, value) -> signed.append(signed.length() > 0 ? "&" : "").append(key).append('=').append(value));
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(keys.getPublic());
        verifier.update(signed.toString().getBytes("UTF-8"));
        assertTrue(sign.startsWith("sign="));
        // substring(5) drops "sign="; the signature is then URL-decoded and Base64-decoded before
        // it is verified.
        assertTrue(verifier.verify(Base64.getDecoder().decode(URLDecoder.decode(sign.substring(5), "UTF-8"))));
    }

    @Test
    public void wechatPayWithoutWechatShowsToast() {
        String wPayReq = Base64.getEncoder().encodeToString(("{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"pp1\","
                + "\"noncestr\":\"n1\",\"timestamp\":\"1765872000\",\"package\":\"Sign=WXPay\",\"sign\":\"S\"}").getBytes());
        send("{\"msgID\":\"RECHARGE_REQ\",\"c\":\"w\",\"wPayReq\":\"" + wPayReq + "\"}");
        // No WeChat app exists under Robolectric, so the request ends in this toast; a toast needs
        // no APP_BRIDGE_START.
        assertEquals("未安装微信:", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badWechatPayReqAndUnknownChannelAreOnlyLogged() {
        send("{\"msgID\":\"APP_BRIDGE_START\"}");
        send("{\"msgID\":\"RECHARGE_REQ\",\"c\":\"w\",\"wPayReq\":\"\"}");
        send("{\"msgID\":\"RECHARGE_REQ\",\"c\":\"w\",\"wPayReq\":\"!!not base64!!\"}");
        send("{\"msgID\":\"RECHARGE_REQ\",\"c\":\"x\"}");
        // The empty wPayReq and the non-Base64 one each log "parse json failed" once, hence the
        // count of 2.
        assertEquals(2, logs("WXPAY").stream().filter("parse json failed"::equals).count());
        // An unknown channel is logged under RECHARGE_REQ and does nothing else.
        assertTrue(logs("RECHARGE_REQ").contains("unsupported channel:x"));
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(0, engine().size());
    }

    @Test
    public void wechatPayAnswerReachesEngine() {
        send("{\"msgID\":\"APP_BRIDGE_START\"}");
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = -2;
        resp.errStr = "cancelled";
        entry.onResp(resp);
        // iCode 0 appears even though WXPayEntryActivity set only c, wErrorCode and wMsg.
        assertEquals("{\"c\":\"w\",\"iCode\":0,\"wErrorCode\":-2,\"wMsg\":\"cancelled\",\"msgID\":\"RECHARGE_RSP\"}", engine().get(0));
        assertTrue(entry.isFinishing());
    }
}
