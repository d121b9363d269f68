/*
 * Renders SignInScreen with a default SignInViewState and a callback that does nothing.
 */
package ru.renlero.seller_app.platform_stream.auth.presentation.sign_in

import androidx.compose.runtime.Composable

@Composable
internal fun SignInLambda() {
    SignInScreen(SignInViewState()) {
    }
}
