/*
 * Builds a BiometricSuggestionAuthenticator from three injected providers, reading each one anew
 * on every get call; unlike the check authenticator, it takes no AppCipher.
 */
package app.auth.biometric

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider
import ru.renlero.seller_app.platform_stream.auth.data.repository.AuthRepository
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.BiometricKeys
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.biometric.BiometricSuggestionAuthenticator

class BiometricSuggestionAuthenticatorFactory(
    private val cipherFactoryProvider: Provider<BiometricKeys>,
    private val authRepositoryProvider: Provider<AuthRepository>,
    private val contextProvider: Provider<Context>
) : Factory<BiometricSuggestionAuthenticator> {

    override fun get(): BiometricSuggestionAuthenticator {
        val cipherFactory = cipherFactoryProvider.get()
        val authRepository = authRepositoryProvider.get()
        val context = contextProvider.get()
        // The order here is keys, repository, context, which is the reverse of where
        // BiometricCheckAuthenticator puts the context.
        return BiometricSuggestionAuthenticator(cipherFactory, authRepository, context)
    }
}
