/*
 * Adds the media grid's items to a lazy grid: one reorderable tile for each ColorSample, keyed by
 * its id, then a single add button. While reordering is enabled, tiles wiggle, grow while dragged
 * and show their delete control. Tiles share the caller's ReorderableLazyGridState for drag
 * handling. The add button fades and scales out once the list reaches maxCount.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.media.presentation.model.ColorSample
import ru.renlero.seller_app.core.ui.compose.utils.reorderable.ReorderableLazyGridState
import ru.renlero.seller_app.core.ui.compose.utils.reorderable.reorderable
import ru.renlero.seller_app.core.ui.compose.widget.reorderableItemsIndexed
import ru.renlero.uikit.theme.OzonTheme

/**
 * count is passed to the add button as its icon resource and enabled as its selected flag; canAdd
 * picks between the primary look and video mode.
 */
fun LazyGridScope.mediaGrid(list: List<ColorSample>, maxCount: Int, primaryId: String, gridState: ReorderableLazyGridState, reorderEnabled: Boolean, count: Int, enabled: Boolean, onClick: (ColorSample) -> Unit, onAdd: () -> Unit, onDelete: (idItem: String) -> Unit, canAdd: Boolean) {
    // Keying by id lets each tile keep its remembered animation state when it moves to another
    // index.
    reorderableItemsIndexed(
        items = list,
        key = { it.id },
        contentType = EditMediaGridContentType.REORDERABLE,
        reorderableState = gridState
    ) { index, photoVO, isDragging ->
        val elevation by animateFloatAsState(targetValue = if (isDragging) 1.1f else 1f)
        // Even and odd indexes run in opposite phase, so neighbouring items tilt alternately.
        // Each swing between 1 and -1 degrees lasts 100 ms, reverses, and starts 50 ms late.
        val infiniteTransition = rememberInfiniteTransition()
        val infiniteAnimation by infiniteTransition.animateFloat(
            initialValue = if (index % 2 == 0) 1f else -1f,
            targetValue = if (index % 2 == 0) -1f else 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(100),
                repeatMode = RepeatMode.Reverse,
                initialStartOffset = StartOffset(50)
            )
        )

        // The scale layer is added only while elevation is away from 1. Elevation animates toward
        // 1.1 during a drag and back to 1 afterwards.
        val backgroundModifier = Modifier
            .then(
                if (elevation != 1f) Modifier.graphicsLayer(scaleX = elevation, scaleY = elevation)
                else Modifier
            )
            .padding(4.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(color = OzonTheme.colors.ozBgSecondary, shape = RoundedCornerShape(12.dp))

        // Modifier for a tile that is not being dragged: the wiggle rotation plus drag handling
        // from gridState.
        val reord = Modifier
            .then(
                if (reorderEnabled) Modifier.rotate(infiniteAnimation)
                else Modifier
            )
            .reorderable(gridState)

        // The dragged item keeps drag handling but loses the wiggle. With reordering off,
        // no reorderable modifier is attached, so dragging cannot start.
        Box(
            modifier = if (reorderEnabled && isDragging) backgroundModifier.reorderable(gridState)
            else if (reorderEnabled) backgroundModifier.then(reord)
            else backgroundModifier
        ) {
            // A tile is primary when its id equals primaryId. Delete is hidden while the tile is
            // dragged or when reordering is off.
            MediaItem(
                modifier = Modifier.testTag("listItem_$index"),
                mediaVO = photoVO,
                isPrimary = primaryId == photoVO.id,
                showDelete = reorderEnabled && !isDragging,
                deleteClick = onDelete,
                onClick = { onClick(photoVO) }
            )
        }
    }
    // The fixed key keeps the add button as one stable item after the tiles, so it must differ
    // from every sample id.
    item(key = "ADD_BUTTON_KEY", contentType = EditMediaGridContentType.ADD) {
        // The item stays in the grid even when hidden. With maxCount 10, a list of 9 shows the
        // button and a list of 10 hides it.
        AnimatedVisibility(
            modifier = Modifier.animateItem(),
            visible = list.size < maxCount,
            enter = fadeIn() + scaleIn(initialScale = 0f),
            exit = fadeOut() + scaleOut(targetScale = 0f)
        ) {
            // The add button is primary only for an empty list while adding is allowed. When
            // canAdd is false it is always in video mode.
            AddItem(
                isPrimary = list.isEmpty() && canAdd,
                isVideo = !canAdd,
                modifier = Modifier.padding(4.dp),
                iconRes = count,
                selected = enabled
            ) {
                // The tap is forwarded with no arguments.
                onAdd()
            }
        }
    }
}
