// Stand-in for the Weibo Android SDK, a sign-in service that no registry serves: one local account, nothing sent over the network.
package com.weibo.sdk.android;

import android.os.Bundle;

public interface WeiboAuthListener {
    void onComplete(Bundle values);

    void onError(WeiboDialogError e);

    void onCancel();

    void onWeiboException(WeiboException e);
}
