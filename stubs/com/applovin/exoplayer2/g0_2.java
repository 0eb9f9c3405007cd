// Stand-in for a shrunk continuation (under an AppLovin name) in Firebase Remote Config's fetch
// chain: drops the fetch response.
package com.applovin.exoplayer2;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.a_2;

public class g0_2 implements SuccessContinuation<a_2.a_3, Void> {
    public g0_2(int kind) {
    }

    @Override
    public Task<Void> then(a_2.a_3 fetchResponse) {
        return Tasks.forResult(null);
    }
}
