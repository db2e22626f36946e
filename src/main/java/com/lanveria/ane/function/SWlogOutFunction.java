/*
 * Logs the user out locally by clearing the stored Weibo token and then deleting all WebView
 * cookies. Any exception is logged, and the call returns null.
 */
package com.lanveria.ane.function;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.lanveria.ane.AirDeviceIdExtension;
import com.lanveria.keep.AccessTokenKeeper;

public class SWlogOutFunction implements FREFunction {
	private static String TAG = "[LanveriaANE] SWlogOutFunction -";
	private static FREContext Context;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Context = context;

		try {
			AirDeviceIdExtension.log(TAG + "CALL");
			AccessTokenKeeper.clear(Context.getActivity());
			
		    // createInstance must come before getInstance, which otherwise throws
		    // IllegalStateException.
		    CookieSyncManager.createInstance(Context.getActivity().getApplicationContext());  
            CookieSyncManager.getInstance().startSync();    
            CookieManager.getInstance().removeAllCookie();
            
		} catch (Exception e) {
			AirDeviceIdExtension.log(TAG + e.toString());
		}

		return null;
	}
}
