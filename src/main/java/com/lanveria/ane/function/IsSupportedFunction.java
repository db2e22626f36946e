/*
 * Always answers true to ActionScript and logs the call. If the boolean can't be wrapped on the
 * current thread, it logs the error and returns null instead.
 */
package com.lanveria.ane.function;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class IsSupportedFunction implements FREFunction {
	private static String TAG = "[AirDeviceId] IsSupported -";
	
    @Override
    public FREObject call(FREContext context, FREObject[] args) {  	
    	Log.d(TAG, "true");
    	FREObject rv = null;
    	
		try {
			rv  = FREObject.newObject(true);
		} catch (FREWrongThreadException e) {

			Log.d(TAG, e.getLocalizedMessage());
		}

        return rv;
    }
}
