/*
 * Holds a composable lambda that draws PickFromYandexScreen with a default state and an action
 * handler that ignores every action.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media.pick_from_yandex_dialog_fragment

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPickFromYandexDialogFragmentKt {
    @JvmField
    var pickYandexDialogContent: @Composable () -> Unit = {
        PickFromYandexScreen(state = PickFromYandexState(), onAction = {})
    }
}
