/*
 * Holds a shared default ScopeOptions; loading the class also constructs the profile and email
 * scopes.
 */
package auth;

import com.google.android.gms.common.api.Scope;

public final class AuthScopes {
  public static final ScopeOptions defaultOptions = new ScopeOptions();

  static {
    new ClientBuilder();
    new Scope(1, "profile");
    new Scope(1, "email");
  }
}
