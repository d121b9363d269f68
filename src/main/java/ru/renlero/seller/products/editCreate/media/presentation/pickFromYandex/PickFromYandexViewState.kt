/*
 * Screen state: a video flag and the typed link, false and empty by default.
 */
package ru.renlero.seller.products.editCreate.media.presentation.pickFromYandex

data class PickFromYandexViewState(
    val isVideo: Boolean = false,
    val link: String = ""
)
