/*
 * Immutable state for the attribute-values dialog, changed only by copying. withSearchResults and
 * withError both return copies that clear isLoading and isSearchLoading. isValueLimitReached
 * compares selectedItemsIds against maxValueCount.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog

import ru.renlero.seller.products.editCreate.attrs.presentation.model.AttrsDialogItemVO
import searchattr.GetResultForSearchAttrsVO as SearchAttrVO

data class AttrsItemsDialogViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isSearchLoading: Boolean = false,
    val isSearchEmpty: Boolean = false,
    val isSearchEmptyWithAttrsLimits: Boolean = false,
    val isSearchNotBrandEmpty: Boolean = false,
    val search: String = "",
    val titleDialog: String = "",
    val manySearchResults: Boolean = false,
    val isCollection: Boolean = false,
    val isOversized: Boolean = false,
    val items: List<AttrsDialogItemVO> = listOf(),
    val selectedItemsIds: List<String> = listOf(),
    val wrongDictionaryValues: List<String> = listOf(),
    val maxValueCount: Int? = null,
    val attrValuesLimitEnabled: Boolean = false
) {
    /**
     * A null maxValueCount means no limit, so the result is false. With maxValueCount 3 and three
     * selected ids the result is true, and a maxValueCount of 0 is always reached.
     * attrValuesLimitEnabled is not read here.
     */
    fun isValueLimitReached(): Boolean {
        maxValueCount?.let {
            return selectedItemsIds.size >= it
        }
        return false
    }

    /**
     * Replaces items outright instead of appending. Both empty flags keep their current values
     * unless passed. manySearchResults is true at 100 or more results, so 99 gives false. isError
     * is left as it was.
     */
    fun withSearchResults(
        result: List<SearchAttrVO>,
        isSearchEmpty: Boolean = this.isSearchEmpty,
        isSearchEmptyWithAttrsLimits: Boolean = this.isSearchEmptyWithAttrsLimits
    ):
        AttrsItemsDialogViewState =
        copy(
            isLoading = false,
            isSearchLoading = false,
            isSearchEmpty = isSearchEmpty,
            isSearchEmptyWithAttrsLimits = isSearchEmptyWithAttrsLimits,
            manySearchResults = result.size >= 100,
            items = result.map {
                AttrsDialogItemVO(
                    id = it.id,
                    title = it.value,
                    subtitle = it.info,
                    thumbnailUrl = it.picture
                )
            }
        )

    /**
     * Keeps items, search and selection unchanged, so earlier results stay in the copy.
     */
    fun withError() =
        copy(isLoading = false, isError = true, isSearchLoading = false)
}
