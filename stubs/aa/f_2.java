// Stand-in for Firebase Remote Config's shrunk fetch step: fetches the values from this machine's
// source (internal.a_2) and keeps them as the fetched values; a missing source fails the task.
package aa;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.a_2;

public class f_2 implements Continuation<e_2, Task<a_2.a_3>> {
    private final ConfigFetchHandler handler;

    public f_2(ConfigFetchHandler handler, long minimumFetchIntervalInSeconds) {
        this.handler = handler;
    }

    @Override
    public Task<a_2.a_3> then(Task<e_2> cachedFetch) {
        try {
            a_2.a_3 response = a_2.fetch();
            handler.f.c(response.container);
            return Tasks.forResult(response);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
