/*
 * Holds the app auth state as a StateFlow, with update, clear, refresh and logout calls.
 */
package auth.state

import kotlinx.coroutines.flow.StateFlow
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AppAuthState

interface AuthStateHolder {
    fun updateState(authState: AppAuthState)

    fun clear()

    fun refresh()

    fun logout()

    val state: StateFlow<AppAuthState>
}
