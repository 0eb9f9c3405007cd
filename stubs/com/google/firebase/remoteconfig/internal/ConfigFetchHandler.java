// Stand-in for Firebase Remote Config's ConfigFetchHandler: the fetch settings, the fetched values
// and the executor that fetches.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ConfigFetchHandler {
    public static final long j = TimeUnit.HOURS.toSeconds(12);

    public final Executor c;
    public final aa.d_2 f = new aa.d_2();
    public final ConfigMetadataClient h;

    public ConfigFetchHandler(Context context, Executor executor) {
        c = executor;
        h = new ConfigMetadataClient(context);
    }
}
