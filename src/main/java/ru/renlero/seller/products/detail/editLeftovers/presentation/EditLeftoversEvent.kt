/*
 * Lists every input the edit-leftovers screen sends to its handler: the screen arguments, then
 * parameterless clicks, dismissal, back navigation and error acknowledgement.
 */
package ru.renlero.seller.products.detail.editLeftovers.presentation

import app.productdetail.EditLeftoversScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs

sealed class EditLeftoversEvent {
    data class OnArgsTaken(val args: ScreenArgs<EditLeftoversScreen>) : EditLeftoversEvent()
    /**
     * Leftovers travel as the raw typed string in both the change and the save events, so nothing
     * here parses or checks the number.
     */
    data class OnChangeLeftovers(val leftovers: String) : EditLeftoversEvent()
    data class OnSaveLeftoversClick(val leftovers: String) : EditLeftoversEvent()
    object OnDismissRequest : EditLeftoversEvent()
    object OnRetryClick : EditLeftoversEvent()
    object OnConfirmClick : EditLeftoversEvent()
    object OnNavigateBack : EditLeftoversEvent()
    object OnCloseClick : EditLeftoversEvent()
    object OnErrorShown : EditLeftoversEvent()
}
