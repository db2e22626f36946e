/*
 * Builds the shared Weibo client from the first and third ActionScript arguments and stores it in
 * the context class's static field for SWlogIn to use. Any FRE conversion error or
 * IllegalStateException is logged through the extension, and the call still returns null.
 */
package com.lanveria.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.lanveria.ane.AirDeviceIdExtension;
import com.lanveria.ane.AirDeviceIdExtensionContext;
import com.weibo.sdk.android.Weibo;

public class SWinitWithAppKeyFunction implements FREFunction {

	private static String TAG = "[LanveriaANE] SWinitWithAppKey -";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			// The two argument strings are joined straight after the tag, with no separator
			// between them.
			AirDeviceIdExtension.log(TAG + args[0].getAsString()
					+ args[2].getAsString());
			AirDeviceIdExtensionContext.weiboApi = Weibo.getInstance(
					args[0].getAsString(), args[2].getAsString());

		} catch (FREWrongThreadException e) {
			AirDeviceIdExtension
					.log(TAG + e.getLocalizedMessage());
		} catch (IllegalStateException e) {
			AirDeviceIdExtension
					.log(TAG + e.getLocalizedMessage());
		} catch (FRETypeMismatchException e) {
			AirDeviceIdExtension
					.log(TAG + e.getLocalizedMessage());
		} catch (FREInvalidObjectException e) {
			AirDeviceIdExtension
					.log(TAG + e.getLocalizedMessage());
		}

		return null;
	}
}
