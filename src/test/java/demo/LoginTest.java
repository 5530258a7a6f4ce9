/*
 * Checks the login paths end to end against the engine: WeChat auth through WXEntryActivity,
 * WeChat QR login through WXQRActivity, and QQ login. For QQ it covers the immediate answer for a
 * valid token and the QQ app's login, along with its cancel and unreadable answers. Each test
 * sends APP_BRIDGE_START first, because the engine receives nothing before it.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xxyystudio.g2.R;
import com.xxyystudio.g2.wxapi.WXEntryActivity;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import wxqr.WXQRActivity;

public class LoginTest extends AppCase {

    @Test
    public void wechatAuthCodeReachesEngine() {
        send("{\"msgID\":\"APP_BRIDGE_START\"}");
        send("{\"msgID\":\"WX_SEND_AUTH\",\"scope\":\"snsapi_userinfo\",\"state\":\"g2\"}");
        assertTrue(logs("WX").contains("发起SendAuth请求"));

        // Built without WeChat's Intent; onResp is then called directly, as the WX API would call
        // it after handleIntent.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "CODE1";
        entry.onResp(resp);
        // The response's own fields come before msgID in the JSON, so the expected string keeps
        // that order.
        assertEquals("{\"code\":\"CODE1\",\"msgID\":\"WX_SEND_AUTH\"}", engine().get(0));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void qrScreenShowsCodeAndSendsItsEnd() {
        send("{\"msgID\":\"APP_BRIDGE_START\"}");
        send("{\"msgID\":\"WX_QR_REQ\",\"appID\":\"wx1\",\"nonceStr\":\"n1\",\"timeStamp\":1765872000,\"signature\":\"s1\"}");
        // nextStarted is the Intent that the WX_QR_REQ handler started, and building the activity
        // from it brings the request in.
        WXQRActivity screen = Robolectric.buildActivity(WXQRActivity.class, nextStarted()).setup().get();

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4x4 PNG, because onAuthGotQrcode is given image bytes to show.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        screen.onAuthGotQrcode("qr", png.toByteArray());
        assertNotNull(((ImageView) screen.findViewById(R.id.img_1)).getDrawable());

        screen.onAuthFinish(OAuthErrCode.WechatAuth_Err_OK, "AUTH1");
        // WechatAuth_Err_OK is sent as wxErrorCode 0, with the auth code beside it.
        assertEquals("{\"authCode\":\"AUTH1\",\"wxErrorCode\":0,\"msgID\":\"WX_QR_RSP\"}", engine().get(0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void qqValidTokenAnswersAtOnce() {
        send("{\"msgID\":\"APP_BRIDGE_START\"}");
        send("{\"msgID\":\"QQ_SEND_AUTH\",\"scope\":\"all\",\"token\":\"T1\",\"openId\":\"O1\",\"expire\":\"3600\"}");
        assertEquals("{\"token\":\"T1\",\"openId\":\"O1\",\"expire\":\"3600\",\"msgID\":\"QQ_SEND_AUTH\"}", engine().get(0));
        // A valid token is answered without starting QQ's login, so no Intent was started.
        assertNull(nextStarted());

        // A quote, backslash or newline in a field still reaches the game as the same JSON.
        send("{\"msgID\":\"QQ_SEND_AUTH\",\"scope\":\"all\",\"token\":\"T1\",\"openId\":\"O\\\"1\\\\2\\n3\",\"expire\":\"3600\"}");
        // engine() has undone the JS escaping, so what is left is the fields' JSON escaping: the
        // same text that was sent.
        assertEquals("{\"token\":\"T1\",\"openId\":\"O\\\"1\\\\2\\n3\",\"expire\":\"3600\",\"msgID\":\"QQ_SEND_AUTH\"}", engine().get(1));
    }

    @Test
    public void qqExpiredTokenOpensLoginWhoseResultReachesEngine() {
        send("{\"msgID\":\"APP_BRIDGE_START\"}");
        // An expire of "0" makes the handler start QQ's login instead of answering.
        send("{\"msgID\":\"QQ_SEND_AUTH\",\"scope\":\"all\",\"token\":\"OLD\",\"openId\":\"O1\",\"expire\":\"0\"}");
        Intent login = nextStarted();
        assertEquals("com.tencent.mobileqq", login.getPackage());
        assertEquals(0, engine().size());

        // The answer's access_token, openid and expires_in come back as token, openId and expire;
        // expires_in is passed on as the same string.
        Intent answer = new Intent().putExtra("key_response", "{\"access_token\":\"T2\",\"expires_in\":\"7776000\",\"openid\":\"O2\"}");
        shadowOf(app.get()).receiveResult(login, Activity.RESULT_OK, answer);
        assertEquals("{\"token\":\"T2\",\"openId\":\"O2\",\"expire\":\"7776000\",\"msgID\":\"QQ_SEND_AUTH\"}", engine().get(0));
    }

    @Test
    public void qqCancelAndUnreadableAnswerShowToasts() {
        send("{\"msgID\":\"APP_BRIDGE_START\"}");
        // An empty token with no openId or expire also starts the login.
        send("{\"msgID\":\"QQ_SEND_AUTH\",\"scope\":\"all\",\"token\":\"\"}");
        Intent login = nextStarted();
        shadowOf(app.get()).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertEquals("QQ登录:取消登录", ShadowToast.getTextOfLatestToast());

        // The same login Intent is answered again, this time with text that is not JSON.
        shadowOf(app.get()).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra("key_response", "not json"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("QQ登录:登录失败:"));
        // Neither the cancel nor the failed answer sends anything to the engine; they only show
        // toasts.
        assertEquals(0, engine().size());
    }
}
