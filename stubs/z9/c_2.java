// Stand-in for Firebase Remote Config's shrunk FirebaseRemoteConfig: its executor, the defaults,
// the fetch handler and the getter over activated values and defaults.
package z9;

import android.content.Context;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.concurrent.Executor;
import java.util.regex.Pattern;

public class c_2 {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    public final Executor b = TaskExecutors.MAIN_THREAD;
    public final aa.d_2 e = new aa.d_2();
    public final ConfigFetchHandler f;
    public final aa.i_2 g = new aa.i_2(new aa.d_2(), e);

    public c_2(Context context) {
        f = new ConfigFetchHandler(context, b);
    }

    /** The boolean value of key; false when it has none. */
    public boolean a(String key) {
        String value = g.value(key);
        return value != null && TRUE.matcher(value).matches();
    }

    /** The string value of key; "" when it has none. */
    public String b(String key) {
        String value = g.value(key);
        return value == null ? "" : value;
    }
}
