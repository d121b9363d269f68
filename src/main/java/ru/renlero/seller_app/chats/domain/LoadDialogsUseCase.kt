package ru.renlero.seller_app.chats.domain

import auth.state.AccountRepository
import io.reactivex.Single
import ru.renlero.seller_app.chats.data.ChatsRepository
import ru.renlero.seller_app.chats.data.model.ChatsRequest
import ru.renlero.seller_app.chats.data.model.Dialog
import ru.renlero.seller_app.chats.presentation.dialogs.DialogsViewModel.FilterType
import ru.renlero.seller_app.chats.presentation.model.ChatDialog

/**
 * Loads every dialog type and applies the search and filter on the client side, after the
 * repository returns its list.
 */
class LoadDialogsUseCase(
    val chatsRepository: ChatsRepository,
    val userRepository: AccountRepository,
    val dialogsFilterer: DialogsFilterer
) {

    class DialogsFilterer

    fun execute(
        force: Boolean,
        searchString: CharSequence?,
        filterType: FilterType,
        showCacheState: Boolean
    ): Single<List<ChatDialog>> {
        val token = userRepository.token.orEmpty()
        val loadDialogsRequest = ChatsRequest(
            token = token, type = listOf("SUPPORT", "CHAT", "NOTIFICATION")
        )

        return chatsRepository.loadDialogs(loadDialogsRequest, force, showCacheState)
            .map {
                // An empty or null query keeps every dialog. Otherwise clientName must contain the
                // query, ignoring case; a dialog with no belongsTo or clientName is dropped.
                val toShow = it.filter { dialog ->
                    val doesQueryMatch = searchString.orEmpty().isEmpty()
                            || dialog.belongsTo?.clientName?.contains(
                        searchString.toString(),
                        true
                    ) == true

                    // Status and type are compared as strings against the enum names, so the text
                    // must match exactly.
                    val doesStatusMatch = when (filterType) {
                        FilterType.OPENED_CHATS ->
                            dialog.status == Dialog.State.OPEN.name
                        FilterType.CLIENT_CHATS ->
                            dialog.type == Dialog.Type.CHAT.name
                        else -> true
                    }
                    doesQueryMatch && doesStatusMatch
                }
                // valueOf throws for a type or status that no enum constant matches, and that
                // error fails the whole Single.
                toShow.map { dialog ->
                    ChatDialog(
                        dialog.dialogId,
                        dialog.belongsTo?.companyName
                            ?: dialog.belongsTo?.customerName ?: "",
                        DialogMapper.ChatTypeMapper().toDialogType(
                            Dialog.Type.valueOf(dialog.type),
                            Dialog.State.valueOf(dialog.status)
                        ),
                        dialog.lastMessagePreview,
                        dialog.companyId,
                        dialog.lastMessageDate,
                        dialog.unreadMessagesCount
                    )
                }
            }
    }
}
