/*
 * Builds the function table that maps each ActionScript-facing name to its FREFunction handler. It
 * also holds the Weibo client and access token in static fields, so the separate init, login and
 * logout functions can share them. Those fields outlive any one context instance, and
 * SWinitWithAppKey must run before SWlogIn so that weiboApi is set.
 */
package com.lanveria.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.lanveria.ane.function.GetDeviceIdFunction;
import com.lanveria.ane.function.IsSupportedFunction;
import com.lanveria.ane.function.SWinitWithAppKeyFunction;
import com.lanveria.ane.function.SWlogInFunction;
import com.lanveria.ane.function.SWlogOutFunction;
import com.lanveria.ane.function.UMAnalyticsFunction;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;

import java.util.HashMap;
import java.util.Map;

public class AirDeviceIdExtensionContext extends FREContext
{
	/**
	 * Set by SWinitWithAppKey and read by SWlogIn to open the authorize dialog; it is null until
	 * then.
	 */
	public static Weibo weiboApi;
    /**
     * Replaced on each successful login callback; dispose here does not clear it.
     */
    public static Oauth2AccessToken weiboAccessToken;	
    
    public AirDeviceIdExtensionContext() {
        AirDeviceIdExtension.log("Creating Extension Context");
    }

    @Override
    public void dispose() {
    	AirDeviceIdExtension.log("Disposing Extension Context");
    	// Also clears the extension's static context when it is this one, so log() stops dispatching
    	// to this disposed context but still reaches a newer one.
    	if( AirDeviceIdExtension.context == this ) {
    		AirDeviceIdExtension.context = null;
    	}
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
    	AirDeviceIdExtension.log("Registering Extension Functions");
        // A new map is built on every call, so each context gets its own handler instances, and
        // the keys are the names ActionScript must use to call them.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

        functionMap.put("isSupported", new IsSupportedFunction());
        functionMap.put("getOpenUDID", new GetDeviceIdFunction());
        functionMap.put("UMAnalytics", new UMAnalyticsFunction());
        functionMap.put("SWinitWithAppKey", new SWinitWithAppKeyFunction());
        functionMap.put("SWlogIn", new SWlogInFunction());
        functionMap.put("SWlogOut", new SWlogOutFunction());
        
        return functionMap;
    }
}
