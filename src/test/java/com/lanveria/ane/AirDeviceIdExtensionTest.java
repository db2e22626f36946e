/*
 * Robolectric tests that act as the AIR host: they initialize the extension, create a context,
 * attach a real Activity and an event sink, then look functions up by name and call them with
 * string FREObjects. Every status event is stored in the events list as a code and level pair, and
 * the helpers filter that list or read the kept Weibo preferences. Each test starts from a fresh
 * Activity and context.
 */
package com.lanveria.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.webkit.CookieManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.umeng.analytics.MobclickAgent;
import com.weibo.sdk.android.Weibo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** Each function as the context registers it, the host's part done as AIR does it. */
@RunWith(RobolectricTestRunner.class)
public class AirDeviceIdExtensionTest {
    private final List<String[]> events = new ArrayList<String[]>();
    private Activity activity;
    private AirDeviceIdExtension extension;
    private FREContext context;
    private Map<String, FREFunction> functions;

    @Before
    public void startExtension() {
        // weiboApi is static, so it is cleared here to keep one test's login from reaching the
        // next.
        AirDeviceIdExtensionContext.weiboApi = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        extension = new AirDeviceIdExtension();
        extension.initialize();
        context = extension.createContext("");
        // Each status event is stored as {code, level}; levels(code) later picks out the levels
        // for one code.
        context.attach(activity, (code, level) -> events.add(new String[] {code, level}));
        functions = context.getFunctions();
    }

    /**
     * Values become args in order, so call("x", "a", "b") passes args[0]="a" and args[1]="b". A
     * name that is not registered gives null from the map and a NullPointerException.
     */
    private FREObject call(String name, String... values) throws Exception {
        FREObject[] args = new FREObject[values.length];
        for (int i = 0; i < values.length; i++) {
            args[i] = FREObject.newObject(values[i]);
        }
        return functions.get(name).call(context, args);
    }

    private List<String> levels(String code) {
        List<String> levels = new ArrayList<String>();
        for (String[] event : events) {
            if (event[0].equals(code)) {
                levels.add(event[1]);
            }
        }
        return levels;
    }

    private SharedPreferences keptToken() {
        return activity.getSharedPreferences("com_lanveria_weibo", Context.MODE_PRIVATE);
    }

    private void logIn() throws Exception {
        // This must run before SWlogIn. logInBeforeInitOnlyReachesTheLog shows that logging in
        // without it only logs a NullPointerException.
        call("SWinitWithAppKey", "2045436852", "secret", "http://localhost/cb");
        call("SWlogIn");
    }

    @Test
    public void contextRegistersItsFunctionsAndLogsOnlyWhileItExists() {
        assertEquals(new HashSet<String>(Arrays.asList("isSupported", "getOpenUDID", "UMAnalytics",
                "SWinitWithAppKey", "SWlogIn", "SWlogOut")), functions.keySet());

        AirDeviceIdExtension.log("hello");
        // The context logs its own registration first, so that line comes before "hello".
        assertEquals(Arrays.asList("Registering Extension Functions", "hello"), levels("LOGGING"));

        FREContext newer = extension.createContext("");
        List<String> newerLevels = new ArrayList<String>();
        // log goes to the context created last, so even the first context's dispose message lands
        // in newerLevels.
        newer.attach(activity, (code, level) -> newerLevels.add(level));
        context.dispose();
        AirDeviceIdExtension.log("to newer");
        assertEquals(Arrays.asList("Disposing Extension Context", "to newer"), newerLevels);

        newer.dispose();
        // Once every context is disposed, log and extension.dispose must neither throw nor emit
        // any event.
        events.clear();
        AirDeviceIdExtension.log("after");
        extension.dispose();
        assertTrue(events.isEmpty());
    }

    @Test
    public void isSupportedReturnsTrue() throws Exception {
        assertEquals("true", call("isSupported").toString());
    }

    @Test
    public void getOpenUDIDReturnsTheAndroidId() throws Exception {
        // Robolectric lets the test set ANDROID_ID directly, so the expected value is known.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c0e1b");
        assertEquals("5f2a9c0e1b", call("getOpenUDID").toString());
    }

    @Test
    public void umAnalyticsReportsTheEventToUmeng() throws Exception {
        call("UMAnalytics", "level_up");
        // Umeng takes the event on its own thread; onPause writes its count of custom events.
        SharedPreferences umeng = activity.getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE);
        // Up to 50 rounds of 100 ms, about 5 s in all, before the assert gives up. The loop stops
        // as soon as ekvc is non-zero.
        for (int i = 0; i < 50 && umeng.getInt("ekvc", 0) == 0; i++) {
            Thread.sleep(100);
            MobclickAgent.onPause(activity);
        }
        assertEquals(1, umeng.getInt("ekvc", 0));
    }

    @Test
    public void logInSendsTheUidAndKeepsTheToken() throws Exception {
        logIn();
        // With the single local account the uid JSON is fixed, and exactly one sinaweiboDidLogIn
        // event must carry it as its level.
        assertEquals(Arrays.asList("{\"uid\":" + Weibo.LOCAL_UID + "}"), levels("sinaweiboDidLogIn"));
        // The token held in memory and the one kept in preferences must be the same string.
        assertEquals(AirDeviceIdExtensionContext.weiboAccessToken.getToken(),
                keptToken().getString("token", null));
    }

    @Test
    public void logInBeforeInitOnlyReachesTheLog() throws Exception {
        call("SWlogIn");
        assertTrue(levels("sinaweiboDidLogIn").isEmpty());
        List<String> log = levels("LOGGING");
        // The failure is caught inside the function and shows up only as the last LOGGING line.
        assertTrue(log.get(log.size() - 1).contains("NullPointerException"));
        assertTrue(keptToken().getAll().isEmpty());
    }

    @Test
    public void logOutRemovesTheTokenAndTheCookie() throws Exception {
        logIn();
        call("SWlogOut");
        assertTrue(keptToken().getAll().isEmpty());
        // Logging out must also drop the cookie that authorize set for the sign-in URL.
        assertNull(CookieManager.getInstance().getCookie(Weibo.SIGN_IN_URL));
    }
}
