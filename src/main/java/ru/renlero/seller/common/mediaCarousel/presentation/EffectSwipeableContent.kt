/*
 * Wraps one effect's notification in a swipeable container keyed by the effect's uuid, so the
 * swipe state stays with that effect; a swipe-dismiss removes the effect from the view state's
 * side effects.
 */
package ru.renlero.seller.common.mediaCarousel.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer

@Composable
internal fun EffectSwipeableContent(
    state: MediaCarouselViewState,
    effect: MediaCarouselEffect
) {
    SwipeableBradeLinContainer(
        key = effect.uuid,
        modifier = Modifier.padding(8.dp),
        content = { EffectNotificationContent(effect) },
        onDismiss = RemoveEffectCallback(state, effect)
    )
}
