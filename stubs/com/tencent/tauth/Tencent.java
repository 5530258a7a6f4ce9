// Stand-in for QQ's sign-in SDK (not served here). It keeps the session (token, openId, expiry),
// starts QQ's login screen for a result and reads the JSON text that the screen returns.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private static final int REQUEST_LOGIN = 11101;
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String ACTION_LOGIN = "com.tencent.tauth.LOGIN";
    /** The extra of QQ's answer that holds its JSON text. */
    private static final String KEY_RESPONSE = "key_response";

    private final String appId;
    private String accessToken;
    private String openId;
    private long expiresIn;
    private long expiresAt;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * The flag is dropped here, whereas the real SDK stays unusable until consent is granted.
     */
    public static void setIsPermissionGranted(boolean granted) {
    }

    /** expiresIn: seconds from now. */
    public void setAccessToken(String token, String expiresIn) {
        accessToken = token;
        try {
            this.expiresIn = Long.parseLong(expiresIn);
        } catch (NumberFormatException e) {
            this.expiresIn = 0;
        }
        expiresAt = System.currentTimeMillis() + this.expiresIn * 1000;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public boolean isSessionValid() {
        return accessToken != null && System.currentTimeMillis() < expiresAt;
    }

    /** Starts QQ's login screen; its answer comes back through onActivityResultData. */
    public void login(Activity activity, String scope, IUiListener listener) {
        Intent intent = new Intent(ACTION_LOGIN).setPackage(QQ_PACKAGE);
        intent.putExtra("appid", appId);
        intent.putExtra("scope", scope);
        activity.startActivityForResult(intent, REQUEST_LOGIN);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
            return true;
        }
        String text = data == null ? null : data.getStringExtra(KEY_RESPONSE);
        JSONObject response;
        try {
            response = new JSONObject(text == null ? "" : text);
        } catch (JSONException e) {
            listener.onError(new UiError("unreadable answer: " + text));
            return true;
        }
        listener.onComplete(response);
        return true;
    }
}
