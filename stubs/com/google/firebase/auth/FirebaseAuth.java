// Stand-in for Firebase Auth's FirebaseAuth (the sign-in service): the one instance, its API
// client holding the accounts, the app, the tenant id (none) and the signed-in user's email.
package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth_api.zzuw;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    public final x8.e_2 a = x8.e_2.d();
    public final zzuw e = new zzuw();
    public String i;
    public String currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public void signOut() {
        currentUser = null;
    }
}
