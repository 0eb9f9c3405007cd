// Stand-in for Firebase Auth's SignInMethodQueryResult: the sign-in methods of one email.
package auth;

import java.util.List;

public class SignInMethodQueryResult {
    private final List<String> methods;

    public SignInMethodQueryResult(List<String> methods) {
        this.methods = methods;
    }

    public List<String> a() {
        return methods;
    }
}
