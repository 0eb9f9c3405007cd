// Stand-in for Firebase Auth's shrunk fetch-sign-in-methods request: "password" for a known email.
package s6;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import auth.SignInMethodQueryResult;

public class n3_2 extends f4_2 {
    private final String email;

    public n3_2(String email, String tenantId) {
        this.email = email;
    }

    @Override
    public Object run(Map<String, String> accounts) {
        List<String> methods = accounts.containsKey(email) ? Collections.singletonList("password") : Collections.emptyList();
        return new SignInMethodQueryResult(methods);
    }
}
