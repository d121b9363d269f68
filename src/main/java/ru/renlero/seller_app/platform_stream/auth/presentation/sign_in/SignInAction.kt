/*
 * Lists the events the sign-in screen can send its handler; six are parameterless objects and one
 * carries a success flag.
 */
package ru.renlero.seller_app.platform_stream.auth.presentation.sign_in

sealed class SignInAction {
    object ContinueAction: SignInAction()

    object LogInAction: SignInAction()

    object SignUpAction: SignInAction()

    object PersonalDataAction: SignInAction()

    object HelpAction: SignInAction()

    object ResendCodeAction: SignInAction()

    data class OzonIdAuthProceeded(val success: Boolean): SignInAction()
}
