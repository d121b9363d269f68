package accountmeta

import auth.state.AccountRepository
import auth.state.AuthStateHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AppAuthState

/**
 * The app's auth state: set at start by the screen authenticator, read again from the session
 * after sign-in or the PIN ([refresh]), and back to unauthorized when the session ends.
 */
class AuthStateHolderImpl(private val userRepository: AccountRepository) : AuthStateHolder {

    private val mutableState = MutableStateFlow(AppAuthState.INITIALIZATION)

    override val state: StateFlow<AppAuthState> = mutableState

    override fun updateState(authState: AppAuthState) {
        mutableState.value = authState
    }

    override fun clear() {
        mutableState.value = AppAuthState.UNAUTHORIZED
    }

    override fun refresh() {
        mutableState.value = when {
            !userRepository.isEnabled() -> AppAuthState.UNAUTHORIZED
            !userRepository.isAuthorized() -> AppAuthState.LOCK_SCREEN
            else -> AppAuthState.READY
        }
    }

    override fun logout() {
        mutableState.value = AppAuthState.UNAUTHORIZED
    }
}
