// Stand-in for Firebase Remote Config's shrunk FirebaseRemoteConfigSettings and its builder.
package z9;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public class h_2 {
    public final long minimumFetchIntervalInSeconds;

    public h_2(a_2 builder) {
        minimumFetchIntervalInSeconds = builder.a;
    }

    public static class a_2 {
        public long a = ConfigFetchHandler.j;
    }
}
