// Stand-in for the Weibo Android SDK, a sign-in service that no registry serves: one local account, nothing sent over the network.
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

public class AccountAPI {
    private final Oauth2AccessToken accessToken;

    public AccountAPI(Oauth2AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    /** Answers {"uid":...} for a token that authorize issued and that has not expired. */
    public void getUid(RequestListener listener) {
        // This stub answers at once on the calling thread, unlike the SDK, which sends a network
        // request.
        if (Weibo.isIssued(accessToken.getToken())) {
            listener.onComplete("{\"uid\":" + Weibo.LOCAL_UID + "}");
        } else {
            listener.onError(new WeiboException("invalid access token"));
        }
    }
}
