/*
 * Sign-in API client that can be disconnected and receives a SignInResult.
 */
package auth;

import signin.SignInResult;

public interface SignInClient extends com.google.android.gms.common.api.a_2.e {
  void disconnect();

  void onResult(SignInResult result);
}
