// Stand-in for Firebase Auth's shrunk sign-in callback: makes the signed-in account the current user.
package d9;

import com.google.firebase.auth.FirebaseAuth;

public class o0_2 {
    private final FirebaseAuth auth;

    public o0_2(FirebaseAuth auth) {
        this.auth = auth;
    }

    public void onSignedIn(String email) {
        auth.currentUser = email;
    }
}
