// Stand-in for the Adobe AIR runtime's Java API, which no registry serves: only what this project calls.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.function.BiConsumer;

public abstract class FREContext {
    private Activity activity;
    private BiConsumer<String, String> statusEvents;

    /** The host's part: the Activity this context runs in, and the receiver of its status events. */
    public void attach(Activity activity, BiConsumer<String, String> statusEvents) {
        this.activity = activity;
        this.statusEvents = statusEvents;
    }

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return activity;
    }

    /**
     * In this stub the receiver is called at once on the calling thread, and the event is dropped
     * when nothing is attached. AIR instead queues the event for the ActionScript side.
     */
    public void dispatchStatusEventAsync(String code, String level) {
        if (statusEvents != null) {
            statusEvents.accept(code, level);
        }
    }
}
