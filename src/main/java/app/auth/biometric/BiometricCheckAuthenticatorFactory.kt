/*
 * Builds a BiometricCheckAuthenticator from four injected providers, reading a fresh value from
 * each provider every time get runs and passing them straight on, with no state kept between
 * calls.
 */
package app.auth.biometric

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider
import ru.renlero.seller_app.platform_stream.auth.data.repository.AuthRepository
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.AppCipher
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.BiometricKeys
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.biometric.BiometricCheckAuthenticator

class BiometricCheckAuthenticatorFactory(
    private val cipherFactoryProvider: Provider<BiometricKeys>,
    private val authRepositoryProvider: Provider<AuthRepository>,
    private val appCipherProvider: Provider<AppCipher>,
    private val contextProvider: Provider<Context>
) : Factory<BiometricCheckAuthenticator> {

    override fun get(): BiometricCheckAuthenticator {
        val cipherFactory = cipherFactoryProvider.get()
        val authRepository = authRepositoryProvider.get()
        val appCipher = appCipherProvider.get()
        val context = contextProvider.get()
        // The constructor takes the context first and the BiometricKeys value last, so its
        // argument order differs from the order the providers are declared in.
        return BiometricCheckAuthenticator(context, authRepository, appCipher, cipherFactory)
    }
}
