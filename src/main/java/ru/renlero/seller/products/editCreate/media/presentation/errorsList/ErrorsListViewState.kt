/*
 * Immutable dialog state; the defaults, with no errors and isVideo false, apply before the cache
 * is read.
 */
package ru.renlero.seller.products.editCreate.media.presentation.errorsList

import ru.renlero.seller.products.editCreate.media.presentation.model.ErrorVO

data class ErrorsListViewState(
    val errorsList: List<ErrorVO> = emptyList(),
    val isVideo: Boolean = false
)
