// Stand-in for Firebase Auth's shrunk send-password-reset-mail request; with no mail service here
// the mail is logged.
package s6;

import android.util.Log;

import java.util.Map;

public class x3_2 extends f4_2 {
    private final String email;

    public x3_2(String email, d9.a_2 settings, String tenantId) {
        this.email = email;
    }

    @Override
    public Object run(Map<String, String> accounts) throws Exception {
        if (!accounts.containsKey(email)) {
            throw noUser();
        }
        Log.i("FirebaseAuth", "Password reset mail sent to " + email);
        return null;
    }
}
