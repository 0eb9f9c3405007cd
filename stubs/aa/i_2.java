// Stand-in for Firebase Remote Config's shrunk ConfigGetParameterHandler: reads a key from the
// activated values, then from the defaults.
package aa;

import android.util.Log;

public class i_2 {
    public final d_2 c;
    public final d_2 d;

    public i_2(d_2 activated, d_2 defaults) {
        c = activated;
        d = defaults;
    }

    public static e_2 b(d_2 cache) {
        return cache.container;
    }

    /** Tells the personalization listeners that key was read; there are none here. */
    public void a(e_2 container, String key) {
    }

    public static void d(String key, String type) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }

    /** The value of key as a string, or null when neither the activated values nor the defaults hold it. */
    public String value(String key) {
        for (d_2 cache : new d_2[] {c, d}) {
            e_2 container = b(cache);
            if (container != null && container.b.has(key)) {
                return container.b.optString(key);
            }
        }
        return null;
    }
}
