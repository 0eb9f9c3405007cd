/*
 * Delivers process lifecycle events to AppOpenManager without reflection. callMethods forwards
 * only ON_START, to onStart, and does nothing when hasNewEvent is true. When a logger is given,
 * the call happens only if approveCall accepts "onStart".
 */
package com.jalleren.ugtv;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter
        implements GeneratedAdapter {

    public final AppOpenManager owner;

    public AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
        this.owner = owner;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean hasNewEvent,
                                  MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (hasNewEvent) return;

        if ((event == Lifecycle.Event.ON_START)
                && (!hasLogger || logger.approveCall("onStart", 1))) {
            owner.onStart();
        }

    }

}
