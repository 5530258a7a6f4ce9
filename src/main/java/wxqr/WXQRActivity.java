/*
 * Shows a WeChat login QR code in its own screen. onCreate reads the WXShowQRReqMsg passed in the
 * "msg" intent extra and starts a diff-device OAuth with this activity as the listener. The SDK
 * then calls back with the QR image bytes, which are decoded into a bitmap shown in img_1. It
 * calls back once more with the result, which is sent to JS before the activity closes. onDestroy
 * clears the listeners and detaches the OAuth instance.
 */
package wxqr;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import appbridge.AppBridge;

import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.xxyystudio.g2.R;

public class WXQRActivity extends AppCompatActivity implements OAuthListener {

    private IDiffDevOAuth m_oauth = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx_qr_activity);

        // 获取实例
        m_oauth = DiffDevOAuthFactory.getDiffDevOAuth();

        Intent intent = getIntent();
        WXShowQRReqMsg reqMsg = (WXShowQRReqMsg) intent.getSerializableExtra("msg");
        // The scope is fixed to snsapi_userinfo, and the timestamp is passed as its decimal
        // string, so 42 becomes "42". The returned flag is only logged.
        boolean success = m_oauth.auth(reqMsg.getAppID()
                ,"snsapi_userinfo"
                ,reqMsg.getNonceStr()
                ,String.valueOf(reqMsg.getTimeStamp())
                ,reqMsg.getSignature()
                ,this);
        WXQRCommon.logD("#DEV ************** success:"+success);
    }

    @Override
    protected void onDestroy() {
        // Listeners are removed before detaching so that no callback reaches an activity that is
        // being destroyed.
        m_oauth.removeAllListeners();
        m_oauth.detach();
        super.onDestroy();
    }

    @Override
    public void onAuthGotQrcode(String s, byte[] bytes) {
        WXQRCommon.logD("#DEV ************ onAuthGotQrcode s:"+s+" bytes length:"+bytes.length);
        // decodeByteArray returns null when the bytes are not a decodable image, and
        // setImageBitmap(null) then leaves the view empty.
        Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        System.out.println(bmp);
        ImageView imageView = findViewById(R.id.img_1);
        imageView.setImageBitmap(bmp);
    }

    @Override
    public void onQrcodeScanned() {
        WXQRCommon.logD("#DEV ************ onQrcodeScanned");
    }

    @Override
    public void onAuthFinish(OAuthErrCode oAuthErrCode, String authCode) {
        // Runs for every outcome. JS receives the auth code and the error code together, and the
        // activity closes after this one result.
        WXQRCommon.logD("#DEV ************ onAuthFinish oAuthErrCode:"+oAuthErrCode.toString()+" authCode:"+authCode);
        WXQRRspMsg rsp = new WXQRRspMsg();
        rsp.setAuthCode(authCode);
        rsp.setWxErrorCode(oAuthErrCode.getCode());
        AppBridge.notifyJS(rsp);
        finish();
    }
}
