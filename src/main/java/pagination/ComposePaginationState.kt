/*
 * Immutable paging snapshot that PaginationReducer replaces through copy. A pageIndex of 1 means
 * no page has been appended since the start or the last reset.
 */
package pagination

data class ComposePaginationState<T>(
    val items: List<PaginationItem<T>> = emptyList(),
    val pageIndex: Int = 1,
    val lastItemId: String? = null,
    val hasNextPage: Boolean = true,
    val teaserIds: Set<String> = emptySet(),
    val isFirstPageLoaded: Boolean = false
) {
    /**
     * Отмечает первую страницу как загруженную
     */
    fun markFirstPageLoaded(): ComposePaginationState<T> {
        // Returning this unchanged avoids allocating an equal copy once the flag is already set.
        if (isFirstPageLoaded) return this

        return copy(isFirstPageLoaded = true)
    }
}
