/*
 * Client-building hook of the Google Play services API, called with a context, looper, client
 * settings, options and connection callbacks; the options must be SignInOptions, or the cast
 * throws ClassCastException.
 */
package auth;

import android.content.Context;
import android.os.Looper;

import gmscore.ClientConfig;

public final class ClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {
  @Override
  public final com.google.android.gms.common.api.a_2.e a(
      Context context,
      Looper looper,
      ClientConfig settings,
      com.google.android.gms.common.api.a_2.c_2 options,
      com.google.android.gms.common.api.c_2.a_2 callbacks,
      com.google.android.gms.common.api.c_2.b_2 connectionFailedListener) {
    SignInOptions signInOptions = (SignInOptions) options;
    throw null;
  }
}
