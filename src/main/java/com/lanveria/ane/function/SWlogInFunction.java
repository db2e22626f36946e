/*
 * Opens the Weibo authorization dialog on the calling activity. On success it turns the returned
 * bundle into an access token, saves it if the token is still valid, then asks the account API for
 * the user ID. The ID response reaches ActionScript as a sinaweiboDidLogIn status event, while
 * every failure or cancel is only logged. The context is kept in a static field because the
 * callbacks run later and need it for the activity and the event.
 */
package com.lanveria.ane.function;

import android.os.Bundle;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.lanveria.ane.AirDeviceIdExtension;
import com.lanveria.ane.AirDeviceIdExtensionContext;
import com.lanveria.keep.AccessTokenKeeper;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.api.AccountAPI;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

public class SWlogInFunction implements FREFunction {
	private static String TAG = "[LanveriaANE] SWlogInFunction -";
	/**
	 * Overwritten on each call, so callbacks from an earlier login dispatch through whichever
	 * context called last.
	 */
	private static FREContext Context;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Context = context;

		try {
			AirDeviceIdExtension.log(TAG + "CALL");
			// Needs weiboApi from SWinitWithAppKey; if it is still null, the NullPointerException
			// is caught below and only logged.
			AirDeviceIdExtensionContext.weiboApi.authorize(context.getActivity(),
					new AuthDialogListener());
		} catch (Exception e) {
			AirDeviceIdExtension.log(TAG + e.toString());
		}

		return null;
	}
	
	public class AuthDialogListener implements WeiboAuthListener {
		private AccountAPI accountApi;

        @Override
        public void onComplete(Bundle values) {
            String token = values.getString("access_token");
            String expires_in = values.getString("expires_in");
            // the access token itself is kept out of the log
            AirDeviceIdExtension.log(TAG + "-" + expires_in);
			AirDeviceIdExtensionContext.weiboAccessToken = new Oauth2AccessToken(token, expires_in);
			// An invalid token is not saved, but it is still stored statically and used for the
			// uid request below.
			if(AirDeviceIdExtensionContext.weiboAccessToken.isSessionValid()) {
                AccessTokenKeeper.keepAccessToken(Context.getActivity(), AirDeviceIdExtensionContext.weiboAccessToken);
            }
			accountApi = new AccountAPI(AirDeviceIdExtensionContext.weiboAccessToken);
			accountApi.getUid(new RequestListener() {
	           
				@Override
	            public void onComplete(String response) {
	            	AirDeviceIdExtension.log(TAG + response);
	            	// The response string is forwarded unparsed, so the ActionScript side must
	            	// extract the ID itself.
	            	Context.dispatchStatusEventAsync("sinaweiboDidLogIn", response);
	            }
				
	            @Override
	            public void onIOException(IOException e) {
	                AirDeviceIdExtension.log(TAG + e.getMessage());
	            }
	            
	            @Override
	            public void onError(WeiboException e) {
	                AirDeviceIdExtension.log(TAG + e.getMessage());
	            }
	        });

        }

        @Override
        public void onError(WeiboDialogError e) {
            AirDeviceIdExtension.log(TAG + e.getMessage());
        }

        @Override
        public void onCancel() {
            AirDeviceIdExtension.log(TAG + "-");

        }

        @Override
        public void onWeiboException(WeiboException e) {
            AirDeviceIdExtension.log(TAG + e.getMessage());
        }
    }
	
}
