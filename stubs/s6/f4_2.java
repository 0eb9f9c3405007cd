// Stand-in for Firebase Auth's shrunk API request: one call to the sign-in service, run by zzuw
// against its accounts (email to password).
package s6;

import java.util.Map;

public abstract class f4_2 {
    public x8.e_2 app;
    public d9.o0_2 callback;

    public final void c(d9.o0_2 callback) {
        this.callback = callback;
    }

    public final void d(x8.e_2 app) {
        this.app = app;
    }

    /** The request's result; throws the service's error. */
    public abstract Object run(Map<String, String> accounts) throws Exception;

    static Exception noUser() {
        return new Exception("There is no user record corresponding to this identifier. The user may have been deleted.");
    }
}
