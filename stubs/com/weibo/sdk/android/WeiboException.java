// Stand-in for the Weibo Android SDK, a sign-in service that no registry serves: one local account, nothing sent over the network.
package com.weibo.sdk.android;

public class WeiboException extends Exception {
    public WeiboException(String message) {
        super(message);
    }
}
