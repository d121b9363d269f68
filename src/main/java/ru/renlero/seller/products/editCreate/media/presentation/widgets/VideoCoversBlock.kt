/*
 * Adds one lazy-list item that shows a subtitle above a single video-cover slot. The slot stacks
 * two AnimatedVisibility children in a Box, and exactly one of them is visible: the current cover
 * from MediaViewState, or an add tile when there is no cover. Both children share one modifier,
 * whose rotation comes from an infinite transition, and every user action goes up through onEvent
 * as a MediaAction.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller.products.editCreate.media.presentation.MediaAction
import ru.renlero.seller.products.editCreate.media.presentation.MediaViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.lazyItemSpacerHeight

/**
 * width is treated as a count of dp; each tile gets a third of it minus 16, so 360 gives 360 / 3 -
 * 16 = 104 dp.
 */
internal fun LazyListScope.videoCoversBlock(
    state: MediaViewState,
    width: Float,
    onEvent: (MediaAction) -> Unit,
) {
    // Text, spacer and slot sit in one item, so they scroll and recompose together.
    item {
        Text(
            text = stringResource(R.string.edit_media_video_cover_subtitle),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = OzonTheme.colors.ozTextQuaternary,
            style = OzonTheme.typography.bodyM,
        )
        lazyItemSpacerHeight(8f)
        Box {
            val transition = rememberInfiniteTransition()
            // The angle swings between 1 and -1 degrees in 100 ms legs and reverses each time,
            // after a 50 ms start offset, so one full swing there and back takes 200 ms.
            val rotation by transition.animateFloat(
                initialValue = 1f,
                targetValue = -1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(100),
                    repeatMode = RepeatMode.Reverse,
                    initialStartOffset = StartOffset(50),
                ),
            )
            // These are read once so that the rotation condition and both visibility flags are
            // decided from the same values.
            val videoInEdit = state.videoInEdit
            val videoCover = state.videoCover
            // The cover wiggles while the video is being edited.
            val modifier = Modifier
                .rotate(if (videoInEdit && videoCover != null) rotation else 0f)
                .padding(horizontal = 16.dp)
                .width((width / 3 - 16).dp)
            // The two visibility conditions are complementary, so when a cover is added or removed
            // one child fades and scales out while the other fades and scales in at the same spot.
            AnimatedVisibility(
                visible = videoCover != null,
                enter = fadeIn() + scaleIn(),
                exit = fadeOut() + scaleOut(),
            ) {
                // Tapping the cover sends MediaContentAndErrorClick with that cover; the delete
                // control shows only while the video is being edited and sends DeleteClick with
                // the id it reports.
                state.videoCover?.let { cover ->
                    MediaItem(
                        modifier = modifier,
                        mediaVO = cover,
                        showVideoCover = true,
                        isPrimary = false,
                        showDelete = state.videoInEdit,
                        deleteClick = { id ->
                            onEvent(MediaAction.DeleteClick(id))
                        },
                        onClick = {
                            onEvent(MediaAction.MediaContentAndErrorClick(cover))
                        }
                    )
                }
            }
            AnimatedVisibility(
                visible = videoCover == null,
                enter = fadeIn() + scaleIn(),
                exit = fadeOut() + scaleOut(),
            ) {
                // Adding is offered only when editing is allowed and photos are not being edited
                // at the same time; the result is passed as selected.
                val canAdd = state.canEdit && !state.photoInEdit
                val showModifyButtons = state.videoCover == null
                AddItem(
                    showModifyButtons,
                    true,
                    modifier = modifier,
                    iconRes = R.drawable.ic_m_video_add,
                    selected = canAdd,
                    onClick = {
                        onEvent(MediaAction.AddCover)
                    },
                )
            }
        }
    }
}
