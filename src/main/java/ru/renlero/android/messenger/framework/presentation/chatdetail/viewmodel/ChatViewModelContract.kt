package ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import navigation.Router
import ru.renlero.android.messenger.framework.presentation.common.view.recycler.BlockCallbacks

/**
 * [ViewModel] для экрана чата.
 */
interface ChatViewModelContract {

    /**
     * Текущий контроллер сессии чата.
     */
    val sessionController: ChatSessionController

    /**
     * Хранилище блоков сообщений в чате.
     */
    val blocksView: BlockCallbacks

    /**
     * Состояние загрузки блоков
     * @see LoadingState
     */
    val loadingState: StateFlow<LoadingState>

    /**
     * Обработчик ошибок
     * @see ErrorState
     */
    val errorState: StateFlow<ErrorState>

    /**
     * Состояние подключения
     * @see ConnectionStatus
     */
    val connectionState: StateFlow<ConnectionStatus>

    /**
     * Состояние непрочитанных сообщений
     */
    val unreadState: StateFlow<UnreadMessagesState>

    /**
     * "Собеседник печатает"
     * @see TypingStatus
     */
    val typingState: StateFlow<TypingStatus>

    /**
     * Стейт для отправленных на клиенте сообщений, которые не дошли до сервера
     */
    val messagesState: StateFlow<FailedMessagesList?>

    /**
     * Роутер для навигации
     */
    val router: Router

    /**
     * Событие окончания обработки колбэков
     */
    val onCallbacksProcessed: Flow<Unit>

    /**
     * Флоу изменений списка блоков
     */
    val messagesFlow: Flow<ChatDiff>

    /**
     * Отправка сообщения на сервер
     */
    fun sendPendingMessage(pendingMessage: PendingMessage)

    /**
     * Очистка непрочитанных сообщений
     */
    fun clearUnread()

    /**
     * One map for the whole process, shared by every implementation. Keys and values are Any, so
     * readers must cast. The shown code never removes entries.
     */
    companion object {
        internal val cache = mutableMapOf<Any, Any>()
    }
}
