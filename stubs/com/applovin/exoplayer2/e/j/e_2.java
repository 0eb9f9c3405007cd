// Stand-in for a shrunk continuation (under an AppLovin name) in Firebase Remote Config's
// set-defaults chain: drops the stored defaults.
package com.applovin.exoplayer2.e.j;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class e_2 implements SuccessContinuation<aa.e_2, Void> {
    public e_2(int kind) {
    }

    @Override
    public Task<Void> then(aa.e_2 defaults) {
        return Tasks.forResult(null);
    }
}
