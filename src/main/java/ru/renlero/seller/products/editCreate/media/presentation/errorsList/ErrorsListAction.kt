/*
 * Declares the actions ErrorsListViewModel accepts; the only one carries the navigation arguments
 * for the errors screen.
 */
package ru.renlero.seller.products.editCreate.media.presentation.errorsList

import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import app.screens.ErrorsListScreen

internal sealed class ErrorsListAction {
    data class OnArgumentsTaken(val arguments: NavArgs<ErrorsListScreen>) :
        ErrorsListAction()
}
