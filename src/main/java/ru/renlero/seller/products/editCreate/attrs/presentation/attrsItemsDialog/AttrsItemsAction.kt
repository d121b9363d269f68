package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog

import ru.renlero.seller.products.editCreate.attrs.presentation.model.AttrsDialogItemVO

/**
 * User intents for the attribute items dialog: an item click and entered search text carry data,
 * while the singleton objects signal clearing search, dismiss, confirm, cancel and retry.
 */
sealed class AttrsItemsAction {

    data class ClickItem(
        val item: AttrsDialogItemVO
    ) : AttrsItemsAction()

    data class SearchEntered(
        val query: String
    ) : AttrsItemsAction()

    object ClearSearch : AttrsItemsAction()

    object Dismiss : AttrsItemsAction()

    object Confirm : AttrsItemsAction()

    object Cancel : AttrsItemsAction()

    object Retry : AttrsItemsAction()
}
