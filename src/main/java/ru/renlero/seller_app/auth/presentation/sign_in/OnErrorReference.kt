/*
 * Function object that forwards each RxError to the sign-in view model's onError.
 */
package ru.renlero.seller_app.auth.presentation.sign_in

import ru.renlero.seller_app.common.util.RxError

internal class OnErrorReference(private val viewModel: SignInViewModel) : (RxError) -> Unit {
    override fun invoke(error: RxError) = viewModel.onError(error)
}
