// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Authentication; no registry serves
// it here). Only what the project calls: getInstance() and signInAnonymously(). There is no
// Firebase backend in this build: an anonymous sign-in is a local one and always succeeds.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInAnonymously() {
        return Tasks.forResult(new AuthResult() {
        });
    }
}
