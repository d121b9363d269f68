/*
 * Defines the contract for biometric authenticators whose outcome arrives as an Rx single of
 * AuthResult: Success or Cancelled. Subclasses supply the prompt info, the availability check and
 * result observation, while authenticate is shared.
 */
package ru.renlero.seller_app.auth.presentation.pin.biometric

import android.content.Context
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import io.reactivex.internal.operators.single.SingleCreate
import ru.renlero.seller_app.common.AppException
import reactive.RxSingle

abstract class BiometricAuthenticator {

    fun authenticate(
        fragment: Fragment?,
        callback: BiometricPrompt.c?,
        context: Context
    ): RxSingle<AuthResult> {
        // SingleCreate defers the work, so the AuthenticationOnSubscribe runs on each subscription
        // rather than when authenticate is called.
        return SingleCreate(
            AuthenticationOnSubscribe(this, fragment, context, callback)
        )
    }

    abstract fun observeResults(fragment: Fragment): RxSingle<AuthResult>

    abstract val promptInfo: BiometricPrompt.d

    abstract fun isAvailable(): Boolean

    class BiometricException(message: String) : AppException(message)

    sealed class AuthResult {
        class Success(val result: BiometricPrompt.b?) : AuthResult()
        object Cancelled : AuthResult()
    }
}
