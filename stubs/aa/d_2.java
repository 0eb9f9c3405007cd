// Stand-in for Firebase Remote Config's shrunk ConfigCacheClient: holds one ConfigContainer in memory.
package aa;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class d_2 {
    e_2 container;

    public Task<e_2> b() {
        return Tasks.forResult(container);
    }

    public Task<e_2> c(e_2 container) {
        this.container = container;
        return Tasks.forResult(container);
    }
}
