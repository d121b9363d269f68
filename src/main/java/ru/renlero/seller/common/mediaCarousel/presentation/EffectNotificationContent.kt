/*
 * Shows one carousel effect as a Notification whose text is resolved during composition.
 */
package ru.renlero.seller.common.mediaCarousel.presentation

import androidx.compose.runtime.Composable
import ru.renlero.uikit.widgets.Notification

@Composable
internal fun EffectNotificationContent(
    effect: MediaCarouselEffect
) {
    Notification(
        text = effect.text.resolveCompose()
    )
}
