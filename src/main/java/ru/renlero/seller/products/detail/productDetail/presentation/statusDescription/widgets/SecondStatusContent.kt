/*
 * Renders StatusDescriptionScreen with the long-title preview state and a handler that ignores
 * every action, unless the runtime allows skipping.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.statusDescription.widgets

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import ru.renlero.seller.products.detail.productDetail.presentation.statusDescription.StatusDescriptionPreviews

internal object SecondStatusContent : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the masked bits equal 2: changed = 2 qualifies, while changed = 3 always
        // redraws.
        if ((changed and 0xB == 2 && composer.skipping)) {
            composer.skipToGroupEnd()
            return
        }
        StatusDescriptionScreen(
            state = StatusDescriptionPreviews.longTitleState,
            onAction = SecondStatusOnAction,
            composer,
            56,
        )
    }
}
