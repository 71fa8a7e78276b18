package com.google.android.gms.auth.api.signin;

/** Stand-in for the Google sign-in options (see {@link GoogleSignIn}): the default sign-in only. */
public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }
}
