// Stand-in for com.google.firebase.auth.AuthResult (Firebase Authentication; no registry serves it
// here): the result of a sign-in. The project reads nothing from it.
package com.google.firebase.auth;

public interface AuthResult {
}
