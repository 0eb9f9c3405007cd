// Stand-in for Firebase Auth's shrunk create-account request; its result is the new account's email.
package s6;

import java.util.Map;

public class m3_2 extends f4_2 {
    private final String email;
    private final String password;

    public m3_2(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
    }

    @Override
    public Object run(Map<String, String> accounts) throws Exception {
        if (accounts.containsKey(email)) {
            throw new Exception("The email address is already in use by another account.");
        }
        accounts.put(email, password);
        return email;
    }
}
