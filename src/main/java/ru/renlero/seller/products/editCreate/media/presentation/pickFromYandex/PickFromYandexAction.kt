/*
 * Actions the pick dialog sends to its view model: the screen arguments, closing, going back, and
 * each change to the typed link.
 */
package ru.renlero.seller.products.editCreate.media.presentation.pickFromYandex

import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import app.screens.PickFromYandexScreen

sealed class PickFromYandexAction {
    data class ArgumentsTaken(val arguments: ScreenArgs<PickFromYandexScreen>) : PickFromYandexAction()
    object Close : PickFromYandexAction()
    object Back : PickFromYandexAction()
    /**
     * Carries the whole current text of the link field, not a single typed character.
     */
    data class OnInputLink(val link: String) : PickFromYandexAction()
}
