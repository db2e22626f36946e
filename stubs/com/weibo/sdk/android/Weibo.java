// Stand-in for the Weibo Android SDK, a sign-in service that no registry serves: one local account, nothing sent over the network.
package com.weibo.sdk.android;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Weibo {
    /** The uid of the one local account. */
    public static final long LOCAL_UID = 1000000001L;
    /** Where the web sign-in page leaves its cookie. */
    public static final String SIGN_IN_URL = "https://api.weibo.com/oauth2/authorize";
    static final long TOKEN_LIFETIME_SECONDS = 86400;

    private static final Weibo instance = new Weibo();
    /** Tokens issued by authorize, with the time (ms) each expires. */
    private static final Map<String, Long> issuedTokens = new HashMap<String, Long>();

    private String appKey;

    public static synchronized Weibo getInstance(String appKey, String redirectUrl) {
        instance.appKey = appKey;
        return instance;
    }

    /**
     * In this stub, authorize issues a random token and calls onComplete at once, with no dialog
     * and no network. The SDK instead shows a web sign-in dialog and reports the outcome later.
     */
    public void authorize(Context context, WeiboAuthListener listener) {
        if (TextUtils.isEmpty(appKey)) {
            listener.onWeiboException(new WeiboException("no app key"));
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        synchronized (issuedTokens) {
            issuedTokens.put(token, System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000);
        }
        CookieManager.getInstance().setCookie(SIGN_IN_URL, "SUB=" + token);
        Bundle values = new Bundle();
        values.putString("access_token", token);
        values.putString("expires_in", String.valueOf(TOKEN_LIFETIME_SECONDS));
        listener.onComplete(values);
    }

    /** Whether authorize issued this token and it has not expired. */
    public static boolean isIssued(String token) {
        synchronized (issuedTokens) {
            Long expires = issuedTokens.get(token);
            return expires != null && System.currentTimeMillis() < expires;
        }
    }
}
