package ru.renlero.seller.postings.postings.list.multiSelect.presentation

/**
 * Every subtype needs a branch in PostingMultiSelectViewModel.handleAction, because that when
 * statement matches on this sealed hierarchy.
 */
sealed class PostingMultiSelectAction {

    /** Перезагрузить текущую страницу списка. */
    object RefreshPostings : PostingMultiSelectAction()

    /** Повторить загрузку. */
    object RetryLoading : PostingMultiSelectAction()

    /** Триггер пагинации — VM проверит, нужно ли подгрузить следующую страницу. */
    data class LoadNextPageIfNeeded(val itemIndex: Int) : PostingMultiSelectAction()

    /** Закрыть экран мультивыбора. */
    object CloseScreen : PostingMultiSelectAction()

    /** Сбросить [PostingMultiSelectState.snackBar]. */
    object ResetSelectionFlags : PostingMultiSelectAction()

    /** Нажатие на первую кнопку. */
    object FirstButtonClick : PostingMultiSelectAction()

    /** Нажатие на фильтр. */
    object FilterClick : PostingMultiSelectAction()

    /** Переключить «выбрать все»: выбрать все отправления / снять выбор со всех. */
    object ToggleSelectAll : PostingMultiSelectAction()

    /** Тап по селектору выбора отправления. */
    data class SetPostingSelection(val postingNumber: String) : PostingMultiSelectAction()
}
