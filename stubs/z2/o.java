// Stand-in for Firebase Remote Config's shrunk activate step: the fetched values become the
// activated ones; true when there were fetched values.
package z2;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class o implements SuccessContinuation<Object, Boolean> {
    private final z9.c_2 config;

    public o(z9.c_2 config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Object fetchResponse) {
        aa.e_2 fetched = aa.i_2.b(config.f.f);
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        config.g.c.c(fetched);
        return Tasks.forResult(true);
    }
}
