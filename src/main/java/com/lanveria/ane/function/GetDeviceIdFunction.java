/*
 * Returns the device's Android ID to ActionScript as a string, read through the calling activity's
 * content resolver. If the FRE object can't be made on this thread, it prints the stack trace and
 * returns null.
 */
package com.lanveria.ane.function;

import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GetDeviceIdFunction implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
    	FREObject rv = null;
    	
    	try {
    		rv = FREObject.newObject(Settings.Secure.getString(
    				context.getActivity().getContentResolver(),
    				Settings.Secure.ANDROID_ID));
    	} catch (FREWrongThreadException e) {
    		e.printStackTrace();
    	}
    	
    	return rv;
    }
}
