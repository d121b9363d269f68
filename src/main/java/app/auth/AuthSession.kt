/*
 * Contract for logging out, returning to the first screen, and reading or initialising auth state.
 */
package app.auth

import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AuthState

interface AuthSession {
  fun logout()
  fun navigateToTheFirstScreen()
  fun currentAuthState(): AuthState?
  fun initAppAuthState()
}
