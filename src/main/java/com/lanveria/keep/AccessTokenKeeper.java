/*
 * keepAccessToken overwrites both keys on every call, so only the latest token is held. clear
 * empties the whole preferences file, not just these two keys.
 */
package com.lanveria.keep;

import android.content.Context;
import android.content.SharedPreferences;

import com.weibo.sdk.android.Oauth2AccessToken;

/**
 * Keeps the Weibo access token and its expiry time in the app's SharedPreferences.
 */
public class AccessTokenKeeper {
	/**
	 * The tests open this same file name to check what was kept.
	 */
	private static final String PREFERENCES_NAME = "com_lanveria_weibo";

	public static void keepAccessToken(Context context, Oauth2AccessToken token) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_PRIVATE).edit();
		editor.putString("token", token.getToken());
		// This is the absolute expiry instant taken from the token, not its lifetime.
		editor.putLong("expiresTime", token.getExpiresTime());
		editor.commit();
	}

	public static void clear(Context context) {
		context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().clear()
				.commit();
	}
}
