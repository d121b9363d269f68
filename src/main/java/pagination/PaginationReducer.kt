/*
 * Produces a new ComposePaginationState for each paging event: appending a page, adding a trailing
 * loading or error row, and resetting. pageIndex steers the flow. At 1, appendItems replaces the
 * list and no placeholder rows are added. Above 1, new rows follow the existing content. Each path
 * that adds a row first drops the current trailing placeholder, so at most one is kept.
 */
package pagination

import app.core.time.UiText

class PaginationReducer<T : Any> {
    fun appendItems(
        paginationState: ComposePaginationState<T>,
        newItems: List<T>,
        hasNextPage: Boolean? = null,
        lastItemId: String? = null,
        teaserAnimationIndexes: List<Int> = emptyList(),
    ): ComposePaginationState<T> {
        val itemsToAdd = newItems.map { PaginationItem.Item(it) }

        val newItemList = paginationState.items.toMutableList()

        // Teaser indexes count within newItems, not within the whole list. For newItems [a, b, c]
        // and indexes [0, 2], the keys of a and c are recorded. These keys come from the same Item
        // instances added below, so they match the rows in the list.
        val newTeaserItems = itemsToAdd.filterIndexed { index, _ -> index in teaserAnimationIndexes }

        val newTeaserIds = newTeaserItems.map { it.key }

        val teaserIds = paginationState.teaserIds.toMutableSet()

        val actualPageIndexValue = paginationState.pageIndex

        // The first page replaces the existing rows and teaser keys instead of appending, so
        // loading again after reset or resetPageIndex starts from an empty list.
        if (actualPageIndexValue == 1) {
            newItemList.clear()
            teaserIds.clear()
        }

        newItemList.removeTrailingPlaceholder()

        newItemList.addAll(itemsToAdd)
        teaserIds.addAll(newTeaserIds)

        // lastItemId is always overwritten and becomes null when the caller omits it. A null
        // hasNextPage keeps the previous value.
        return paginationState.copy(
            items = newItemList,
            pageIndex = actualPageIndexValue + 1,
            lastItemId = lastItemId,
            hasNextPage = hasNextPage ?: paginationState.hasNextPage,
            teaserIds = teaserIds
        ).markFirstPageLoaded()
    }

    fun addError(
        paginationState: ComposePaginationState<T>,
        error: UiText,
    ): ComposePaginationState<T> {
        // Если индекс страницы 1, значит уже есть лоадинг на первой странице, обрабатываем это отдельно
        if (paginationState.pageIndex > 1) {
            val newItemsList = paginationState.items.toMutableList()
            newItemsList.removeTrailingPlaceholder()
            newItemsList.add(PaginationItem.ErrorItem(error))

            return paginationState.copy(items = newItemsList)
                .markFirstPageLoaded()
        }

        // On the first page no error row is added; only the loaded flag is set.
        return paginationState.markFirstPageLoaded()
    }

    fun addLoading(paginationState: ComposePaginationState<T>): ComposePaginationState<T> {
        if (paginationState.pageIndex > 1) {
            val newItemsList = paginationState.items.toMutableList()
            newItemsList.removeTrailingPlaceholder()
            newItemsList.add(PaginationItem.LoadingItem())

            return paginationState.copy(items = newItemsList)
        }

        // On the first page no loading row is added, and the state comes back unchanged.
        return paginationState
    }

    /**
     * Сброс до состояния, когда ошибки и данные отсутствуют
     */
    fun reset(paginationState: ComposePaginationState<T>): ComposePaginationState<T> {
        // hasNextPage, teaserIds and isFirstPageLoaded keep their current values.
        return resetPageIndex(paginationState.copy(items = emptyList()))
    }

    fun hasTrailingPlaceholder(paginationState: ComposePaginationState<T>): Boolean {
        return paginationState.items.lastOrNull()?.let {
            it !is PaginationItem.Item
        } == true
    }

    /**
     * Возвращает true если нужно загрузить еще страницу данных,
     * т.е. контент есть, есть еще страница и это последние элементы
     */
    fun shouldLoadNextPage(
        paginationState: ComposePaginationState<T>,
        index: Int
    ): Boolean {
        // With 20 items (lastIndex 19), index 14 gives 19 >= 19 and requests a page, while index
        // 13 does not. An empty list has lastIndex -1, so index 0 qualifies. A trailing loading or
        // error row blocks the request.
        return paginationState.hasNextPage
                && !hasTrailingPlaceholder(paginationState)
                && index + 5 >= paginationState.items.lastIndex
    }

    /**
     * Сброс пока зигнации до дефолтного
     */
    fun resetPageIndex(paginationState: ComposePaginationState<T>): ComposePaginationState<T> {
        // Items stay in place, and the next appendItems, seeing page 1, clears them.
        return paginationState.copy(
            pageIndex = 1,
            lastItemId = null
        )
    }

    /**
     * Удаляет элемент лоадинга или ошибки в конце, если он есть
     */
    private fun MutableList<PaginationItem<T>>.removeTrailingPlaceholder() {
        // Only the last row is checked and removed, so each call drops at most one placeholder.
        if (isNotEmpty() && this.last() !is PaginationItem.Item<T>) {
            removeAt(lastIndex)
        }
    }
}
