/*
 * Moves sign-in onward: asks the view model to navigate its own nav controller by the toPinCreate
 * action, then sets its UI state back to Idle.
 */
package ru.renlero.seller_app.auth.presentation.sign_in

import androidx.navigation.ActionOnlyNavDirections
import ru.renlero.seller_app.R

internal class NavigateFurtherAction(private val viewModel: SignInViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigate(
            navController = viewModel.navController,
            directions = ActionOnlyNavDirections(R.id.toPinCreate),
        )

        viewModel.uiState = SignInViewModel.UiState.Idle
    }
}
