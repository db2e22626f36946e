/*
 * A single Robolectric run that builds an Activity and seeds ANDROID_ID. It then turns each word
 * of the calls property into a function lookup and an FREObject array, calls it, and finally
 * disposes the context before the extension.
 */
package com.lanveria.ane;

import android.app.Activity;
import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Does the AIR host's part on Robolectric's Android: starts the extension, calls the functions
 * named in -Dcalls (name[:arg,arg...] each, in order) and prints what they return and each status
 * event. Not part of the test suite; run it with
 * mvn -q test -Dtest=AirHostExample -Dcalls="isSupported getOpenUDID" [-DandroidId=...]
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID,
                System.getProperty("androidId", "9774d56d682e549c"));

        AirDeviceIdExtension extension = new AirDeviceIdExtension();
        extension.initialize();
        FREContext context = extension.createContext("");
        context.attach(activity, (code, level) -> System.out.println("event " + code + ": " + level));
        Map<String, FREFunction> functions = context.getFunctions();

        // The trimmed text is split on runs of whitespace. An unset or blank property yields one
        // empty string, which the check below skips, so nothing is called.
        for (String call : System.getProperty("calls", "").trim().split("\\s+")) {
            if (call.isEmpty()) {
                continue;
            }
            // The limit of 2 keeps everything after the first colon together. For example,
            // "SWinitWithAppKey:k,s,u" gives the name SWinitWithAppKey and the args "k", "s" and
            // "u". A word with no colon gets an empty args array, and no argument can contain a
            // comma.
            String[] nameAndArgs = call.split(":", 2);
            String[] values = nameAndArgs.length > 1 ? nameAndArgs[1].split(",") : new String[0];
            FREObject[] args = new FREObject[values.length];
            for (int i = 0; i < values.length; i++) {
                args[i] = FREObject.newObject(values[i]);
            }
            // An unknown name gives null from the map, and the NullPointerException that follows
            // ends the run.
            FREObject result = functions.get(nameAndArgs[0]).call(context, args);
            // A null result prints as "null" through string concatenation.
            System.out.println(nameAndArgs[0] + " returned " + result);
        }

        context.dispose();
        extension.dispose();
    }
}
