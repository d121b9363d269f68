/*
 * On dispose, dismisses the wrapped popup, then disposes the composition of its compose view.
 */
package ru.renlero.seller_app.core.ui.compose.widget

import androidx.compose.runtime.DisposableEffectResult

class PopupDisposableEffect(private val popup: CustomPopup): DisposableEffectResult {

    override fun dispose() {
        with(popup) {
            dismiss()
            composeView.disposeComposition()
        }
    }

}
