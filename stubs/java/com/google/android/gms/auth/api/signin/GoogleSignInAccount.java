// Stand-in for play-services-base's GoogleSignInAccount, which may not be on the class path here
// (api.client.Api).
package com.google.android.gms.auth.api.signin;

/**
 * No members here; the library's account carries the signed-in user's id, email and tokens.
 */
public class GoogleSignInAccount {
}
