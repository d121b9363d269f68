/*
 * Narrows a dialog list first by the selected FilterType's predicate, then by a case-insensitive
 * text search in the title or preview.
 */
package ru.renlero.seller_app.chats.domain

import ru.renlero.seller_app.chats.data.model.Dialog
import ru.renlero.seller_app.chats.presentation.dialogs.DialogsViewModel

class DialogsFilterFunction(
    val useCase: LoadDialogsUseCase,
    val query: CharSequence?,
    val filterType: DialogsViewModel.FilterType
) : Function1<List<Dialog>, List<Dialog>> {

    override fun invoke(dialogs: List<Dialog>): List<Dialog> {
        // The when is an exhaustive expression over the enum, so adding a FilterType value won't
        // compile until it is mapped here.
        val filterPredicate = when (filterType) {
            DialogsViewModel.FilterType.ALL -> AllDialogsPredicate
            DialogsViewModel.FilterType.NEW -> NewDialogsPredicate
            DialogsViewModel.FilterType.CLIENTS -> ClientsDialogsPredicate
            DialogsViewModel.FilterType.SUPPORT -> SupportDialogsPredicate
        }
        return dialogs.asSequence()
            .filter(filterPredicate)
            .filter {
                // A null or blank query keeps every dialog that passed the type filter; otherwise,
                // for example, the query "sho" keeps a dialog titled "Shoes".
                query.isNullOrBlank()
                        || it.title.contains(query, true)
                        || it.preview.contains(query, true)
            }
            .toList()
    }
}
