/*
 * Lists the events the media hint view model handles: delivered navigation arguments, a close
 * request and a request for the full requirements.
 */
package ru.renlero.seller.products.editCreate.media.presentation.editMediaHint

import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import app.screens.EditMediaHintScreen

sealed class EditMediaHintAction {

    data class OnArgsTaken(val args: NavArgs<EditMediaHintScreen>) : EditMediaHintAction()

    object OnCloseClicked : EditMediaHintAction()

    object OnMoreRequirementsClicked : EditMediaHintAction()
}
