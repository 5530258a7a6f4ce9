/*
 * Checks the bridge and the activity's lifecycle as the engine and the report SDKs see them: pause
 * and resume messages, dropped and bad input, opening a URI, the GDT, ByteDance and Umeng reports,
 * and the TEST screen. Handlers run whether or not APP_BRIDGE_START was sent, so only the tests
 * that read engine() send it.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.Test;

import wxqr.WXQRActivity;

public class MainActivityTest extends AppCase {

    @Test
    public void bridgeStartThenPauseReachesEngine() {
        send("{\"msgID\":\"APP_BRIDGE_START\"}");
        app.pause();
        // APP_BRIDGE_START sends nothing back, so PAUSE is the only message.
        assertEquals(Collections.singletonList("{\"msgID\":\"PAUSE\"}"), engine());
        assertTrue(logs("umeng").contains("umeng onPause"));
    }

    @Test
    public void messagesBeforeStartAreDroppedAndBadOnesOnlyLogged() {
        send("{\"msgID\":\"RECHARGE_SUPPORTS\"}");
        assertEquals(0, engine().size());

        send("{\"msgID\":\"APP_BRIDGE_START\"}");
        // null, an object without msgID and an unknown msgID are each logged under g2 and
        // otherwise ignored.
        send(null);
        send("{}");
        send("{\"msgID\":\"NO_SUCH_MSG\"}");
        assertEquals(0, engine().size());
        assertTrue(logs("g2").containsAll(Arrays.asList("null _msgJson", "null msgID", "不支持的msgID:NO_SUCH_MSG")));
    }

    @Test
    public void resumeReachesEngineUmengAndGdt() {
        send("{\"msgID\":\"APP_BRIDGE_START\"}");
        app.pause().resume();
        // Entry 0 is the PAUSE sent by pause().
        assertEquals("{\"msgID\":\"RESUME\"}", engine().get(1));
        assertTrue(logs("umeng").contains("umeng onResume"));
        // The count includes what setup logged when it first created and resumed the activity.
        assertEquals(2, Collections.frequency(logs("GDTAction"), "START_APP"));
    }

    @Test
    public void openUriStartsView() {
        send("{\"msgID\":\"OPEN_URI\",\"uri\":\"https://example.com/a?b=1\"}");
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.com/a?b=1"), intent.getData());
    }

    @Test
    public void gdtReportsByLogType() {
        send("{\"msgID\":\"GDT_LOG\",\"logType\":1,\"method\":\"wx\",\"isSuccess\":true}");
        send("{\"msgID\":\"GDT_LOG\",\"logType\":2,\"type\":\"gem\",\"name\":\"60 gems\",\"contentID\":\"g60\",\"contentNumber\":2,"
                + "\"paymentChannel\":\"alipay\",\"realCurrency\":\"CNY\",\"currencyAmount\":12,\"isSuccess\":true}");
        send("{\"msgID\":\"GDT_LOG\",\"logType\":3,\"method\":\"qq\"}");
        // logType 3 adds no report; the filter drops the other GDTAction lines, such as START_APP.
        assertEquals(Arrays.asList("REGISTER wx true", "PURCHASE gem 60 gems g60 2 alipay CNY 12 true"),
                logs("GDTAction").stream().filter(report -> report.startsWith("REGISTER") || report.startsWith("PURCHASE"))
                        .collect(Collectors.toList()));
    }

    @Test
    public void byteDanceReportsByLogType() {
        send("{\"msgID\":\"ZJTD_LOG\",\"logType\":1,\"accountType\":\"qq\"}");
        send("{\"msgID\":\"ZJTD_LOG\",\"logType\":2,\"contentType\":\"gem\",\"contentName\":\"60 gems\",\"contentID\":\"g60\","
                + "\"contentNum\":2,\"paymentChannel\":\"wx\",\"currency\":\"CNY\",\"currency_amount\":12}");
        send("{\"msgID\":\"ZJTD_LOG\",\"logType\":0}");
        // logType 0 logs nothing; the purchase line puts the success flag before the amount,
        // unlike GDT's.
        assertEquals(Arrays.asList("register qq true", "purchase gem 60 gems g60 2 wx CNY true 12"), logs("GameReportHelper"));
    }

    @Test
    public void umengEventsWithAndWithoutParams() {
        send("{\"msgID\":\"UMENG_EVENT\",\"eventID\":\"level_up\",\"params\":{\"level\":3}}");
        send("{\"msgID\":\"UMENG_EVENT\",\"eventID\":\"shop_open\"}");
        // An event without params is logged just like one with them.
        assertTrue(logs("umeng").containsAll(Arrays.asList("触发umeng事件:level_up", "触发umeng事件:shop_open")));
    }

    @Test
    public void testScreenStartsQrActivity() {
        send("{\"msgID\":\"TEST\"}");
        // TEST opens the QR login screen directly.
        assertEquals(WXQRActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
