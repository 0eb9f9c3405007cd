// Stand-in for Firebase's shrunk FirebaseApp: the default app, its context and its one component,
// Remote Config.
package x8;

import android.app.ActivityThread;
import android.content.Context;

public class e_2 {
    private static e_2 instance;

    public final Context context = ActivityThread.currentApplication();
    private z9.l_2 remoteConfig;

    public static synchronized e_2 d() {
        if (instance == null) {
            instance = new e_2();
        }
        return instance;
    }

    public synchronized <T> T b(Class<T> type) {
        if (remoteConfig == null) {
            remoteConfig = new z9.l_2(context);
        }
        return type.cast(remoteConfig);
    }
}
