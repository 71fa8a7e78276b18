package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Google sign-in (Google Play services' auth library, which Maven Central does not
 * serve; sign-in services are not rebuilt here). No one can sign in: the sign-in intent is answered
 * by no screen of this app, and whatever comes back from it carries no account, so every sign-in
 * ends as cancelled by the user (status 12501).
 */
public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return new Task<>(new IllegalStateException("12501: 用户取消"));
    }
}
