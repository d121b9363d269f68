/*
 * Previews the edit-media screen inside OzonTheme, reading editMediaPreviewState.value and giving
 * a callback that ignores every event.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media

import androidx.compose.runtime.Composable

import ru.renlero.uikit.theme.OzonTheme

internal class EditMediaScreenPreviewRestart : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        OzonTheme() {
            EditMediaScreen(
                state = editMediaPreviewState.value,
                onEvent = {

                }
            )
        }
    }
}
