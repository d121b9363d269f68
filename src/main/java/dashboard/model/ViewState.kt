package dashboard.model

import app.core.time.UiText

/**
 * Базовый класс состояния представления
 */
sealed class ViewState<T> {

    /**
     * Загужается первоначательное состояние,
     * когда данные ещё не подгрузились
     */
    class LoadingState<T> : ViewState<T>()

    /**
     * Состояние, в котором присутствуют данные
     */
    data class ContentState<T>(val value: T) : ViewState<T>()

    /**
     * Состояние, в котором невозможно получить данные
     */
    data class Error<T>(
        val message: UiText.ResourceText
    ) : ViewState<T>()
}
