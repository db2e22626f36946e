/*
 * Passes one string from the AIR caller to Umeng as a custom event, tied to the context's
 * Activity, and always returns null to the caller.
 */
package com.lanveria.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.lanveria.ane.AirDeviceIdExtension;
import com.umeng.analytics.MobclickAgent;

public class UMAnalyticsFunction implements FREFunction {
	private static String TAG = "[LanveriaANE] UMAnalytics -";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			AirDeviceIdExtension.log(TAG + "CALL");
			// args[0] is the event id reported to Umeng.
			MobclickAgent.onEvent(context.getActivity(), args[0].getAsString());
		} catch (Exception e) {
			AirDeviceIdExtension.log(TAG + e.toString());
		}

		return null;
	}
}
