package ru.renlero.seller_app.core.ui.compose.totalTime

import pagination.ComposePaginationState
import pagination.PaginationItem
import ru.renlero.seller_app.core.android.api.totalTime.FinalStateBuilder
import ru.renlero.seller_app.core.android.api.totalTime.StateCondition

/**
 * Добавляет в провайдер финальное состояние пагинационного списка:
 * первая страница загружена и первый элемент списка не является ошибкой.
 * @param paginationState возвращает [ComposePaginationState] списка из состояния экрана
 * @param isErrorState лямбда с проверкой на ошибку
 */
fun <TState> FinalStateBuilder<TState>.paginationFinalState(
    paginationState: TState.() -> ComposePaginationState<out Any>,
    isErrorState: TState.() -> Boolean = { false },
) {
    // An already loaded empty list also counts as final, since firstOrNull then returns null.
    val finalState: TState.() -> Boolean = {
        val pagination = paginationState()
        pagination.isFirstPageLoaded && pagination.items.firstOrNull() !is PaginationItem.ErrorItem
    }
    // The error check is passed through unchanged. By default, no state counts as an error.
    listBuilder.add(StateCondition(null, finalState, isErrorState))
}
