/*
 * Sealed load states: Empty; a nested Notice with Idle and Busy; and Loading, whose showContent
 * defaults to true.
 */
package ru.renlero.seller.products.editCreate.media.presentation

sealed class MediaLoadState {
    object Empty : MediaLoadState()
    sealed class Notice : MediaLoadState() {
        object Idle : Notice()
        object Busy : Notice()
    }

    data class Loading(val showContent: Boolean = true) : MediaLoadState()
}
