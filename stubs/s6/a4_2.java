// Stand-in for Firebase Auth's shrunk email/password sign-in request; its result is the email.
package s6;

import java.util.Map;

/**
 * Checks the local accounts map, not the service; tenantId goes unused.
 */
public class a4_2 extends f4_2 {
    private final String email;
    private final String password;

    public a4_2(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
    }

    @Override
    public Object run(Map<String, String> accounts) throws Exception {
        if (!accounts.containsKey(email)) {
            throw noUser();
        }
        if (!accounts.get(email).equals(password)) {
            throw new Exception("The password is invalid or the user does not have a password.");
        }
        return email;
    }
}
