// Stand-in for Firebase Remote Config's ConfigMetadataClient: the fetch settings, kept in shared
// preferences.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigMetadataClient {
    public final SharedPreferences a;

    public ConfigMetadataClient(Context context) {
        a = context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE);
    }
}
