/*
 * Loads the dialog list for the current account's company through ChatsRepository, asking for the
 * SUPPORT, CHAT and NOTIFICATION types at once. The force and showCacheState flags go to the
 * repository unchanged. The use case passes itself, with the search string and filter type, to the
 * mapping function applied to the result.
 */
package ru.renlero.seller_app.chats.domain

import auth.state.AccountRepository
import io.reactivex.Single
import ru.renlero.seller_app.chats.data.ChatsRepository
import ru.renlero.seller_app.chats.data.model.ChatsRequest
import ru.renlero.seller_app.chats.data.model.Dialog
import ru.renlero.seller_app.chats.presentation.dialogs.DialogsViewModel.FilterType

class LoadDialogsUseCase(
    val chatsRepository: ChatsRepository,
    val userRepository: AccountRepository,
    val dialogsFilterer: DialogsFilterer
) {

    class DialogsFilterer

    fun loadDialogs(
        force: Boolean,
        searchString: CharSequence?,
        filterType: FilterType,
        showCacheState: Boolean
    ): Single<List<Dialog>> {
        // With no current company, or no id on it, the request is still sent, with an empty
        // companyId.
        val companyId = userRepository.getCurrentCompany()?.companyId.orEmpty()
        val loadDialogsRequest = ChatsRequest(
            companyId = companyId, types = listOf("SUPPORT", "CHAT", "NOTIFICATION")
        )

        // The filter and search run in DialogsFilterFunction, after the repository returns its
        // list.
        return chatsRepository.loadDialogs(loadDialogsRequest, force, showCacheState)
            .map(DialogsFilterFunction(this, searchString, filterType))
    }
}
