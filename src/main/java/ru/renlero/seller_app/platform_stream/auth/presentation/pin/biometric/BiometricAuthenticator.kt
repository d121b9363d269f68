/*
 * Runs an androidx BiometricPrompt as a suspending call. authenticate builds the prompt from the
 * subclass's createPromptInfo, starts it with the given CryptoObject, and suspends until a
 * callback resumes the coroutine. A success returns the authentication result, which carries the
 * authorised cryptoObject. Cancel, negative-button and lockout errors become Cancelled, and any
 * other error is thrown as BiometricException. Subclasses supply the availability check and a show
 * method that prepares the crypto and calls authenticate.
 */
package ru.renlero.seller_app.platform_stream.auth.presentation.pin.biometric

import android.content.Context
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import ru.renlero.seller_app.core.AppException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

abstract class BiometricAuthenticator {

    abstract fun createPromptInfo(): BiometricPrompt.PromptInfo
    abstract fun isAvailable(): Boolean

    abstract suspend fun show(fragment: Fragment): AuthResult

    sealed class AuthResult {
        class Success(val result: BiometricPrompt.AuthenticationResult) : AuthResult()
        object Cancelled : AuthResult()
    }

    /**
     * Callbacks run on the main executor of context. Only success or error resumes the coroutine,
     * so the call ends exactly once per prompt.
     */
    suspend fun authenticate(
        fragment: Fragment,
        crypto: BiometricPrompt.CryptoObject,
        context: Context,
    ): AuthResult = suspendCoroutine { cont ->
        val promptInfo = createPromptInfo()
        val p = BiometricPrompt(
            fragment,
            ContextCompat.getMainExecutor(context),
            object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    cont.resume(AuthResult.Success(result))
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // Cancellation and lockout end the prompt without an error
                    when (errorCode) {
                        // These codes end the prompt without a usable result, so they are reported
                        // as Cancelled rather than as an exception.
                        BiometricPrompt.ERROR_CANCELED,
                        BiometricPrompt.ERROR_LOCKOUT,
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON,
                        BiometricPrompt.ERROR_LOCKOUT_PERMANENT,
                        BiometricPrompt.ERROR_USER_CANCELED,
                        -> {
                            cont.resume(AuthResult.Cancelled)
                        }
                        else -> {
                            // The message joins the text and the code, for example "Timeout(code -
                            // 3)".
                            cont.resumeWithException(
                                BiometricException("$errString(code - $errorCode)")
                            )
                        }
                    }
                }

                // A rejected biometric does not close the prompt, and the user may retry. Resuming
                // here would let a later success or error resume the coroutine a second time,
                // which suspendCoroutine rejects with IllegalStateException.
                override fun onAuthenticationFailed() {
                    // noop
                }
            }
        )
        p.authenticate(
            promptInfo,
            crypto,
        )
    }

    class BiometricException(message: String) : AppException(message)
}
