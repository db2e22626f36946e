/*
 * Acts as the AIR native extension entry point, creating the context and holding it in a static
 * field so the log helper can write to logcat in debug builds and forward messages to ActionScript
 * as LOGGING status events.
 */
package com.lanveria.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AirDeviceIdExtension implements FREExtension
{
    private static String TAG = "[ANTWARSANE]";
    private static Boolean PRINT_LOG = BuildConfig.DEBUG;
    public static FREContext context = null;

    @Override
    public FREContext createContext(final String context_type) {
        return AirDeviceIdExtension.context = new AirDeviceIdExtensionContext();
    }
    
    @Override
    public void dispose() {
        AirDeviceIdExtension.log("Extension.dispose");
        AirDeviceIdExtension.context = null;
    }
    
    @Override
    public void initialize() {
    	AirDeviceIdExtension.log("Extension.initialize");
    }
    
    public static void log( final String message ) {
    	
    	if( PRINT_LOG ) {
            Log.d(AirDeviceIdExtension.TAG, message);
        }
    	
        // Null messages are not dispatched, and nothing is sent once dispose has cleared the
        // context.
        if( AirDeviceIdExtension.context != null && message != null ) {
            AirDeviceIdExtension.context.dispatchStatusEventAsync("LOGGING", message);
        }
    }
}
