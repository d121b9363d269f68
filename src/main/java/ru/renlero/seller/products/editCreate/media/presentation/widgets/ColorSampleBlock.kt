/*
 * Adds one lazy-list item to the media edit screen, holding a subtitle and a single color-sample
 * slot. The slot shows either the current sample through MediaItem or an add tile through AddItem.
 * Two AnimatedVisibility blocks with opposite conditions cross-fade between the two whenever
 * state.colorSample turns null or non-null. While photos are being edited, the sample rocks back
 * and forth through an endless rotation. Clicks and deletes go out through onEvent as MediaAction
 * values.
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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.media.presentation.MediaAction
import ru.renlero.seller.products.editCreate.media.presentation.MediaViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.lazyItemSpacerHeight

/**
 * itemWidth is taken as a dp count, and the slot gets a third of it minus 16: for example, 360
 * gives 120 - 16 = 104 dp.
 */
internal fun LazyListScope.colorSampleBlock(
    state: MediaViewState,
    itemWidth: Float,
    onEvent: (MediaAction) -> Unit
) {
    // The subtitle, spacer and slot sit in one item, so they scroll as a unit.
    item {
        val theme = OzonTheme
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .background(theme.colors.ozBgSecondary),
            text = stringResource(R.string.edit_media_color_subtitle),
            color = theme.colors.ozTextQuaternary,
            style = theme.typography.bodyM
        )
        lazyItemSpacerHeight(8)
        Box(
            Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            val infiniteTransition = rememberInfiniteTransition()
            // Rotation swings between 1 and -1 degrees in 100 ms legs and reverses each time, so
            // one full wiggle takes 200 ms; the first leg waits a 50 ms offset.
            val rotation by infiniteTransition.animateFloat(
                initialValue = 1f,
                targetValue = -1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(100),
                    repeatMode = RepeatMode.Reverse,
                    initialStartOffset = StartOffset(50)
                )
            )
            val selected = state.photoInEdit
            val colorSample = state.colorSample
            // The last sample is kept for the exit animation below, which runs after it is null.
            val lastSample = remember { mutableStateOf(colorSample) }
            // This write happens during composition and only for non-null samples, so once a
            // sample has been seen, lastSample never goes back to null.
            if (colorSample != null) lastSample.value = colorSample
            // The sample wiggles while photos are being edited
            val modifier = Modifier
                .background(
                    color = theme.colors.ozBgSecondary,
                    shape = RectangleShape
                )
                .rotate(if (selected && colorSample != null) rotation else 0f)
                .padding(horizontal = 16.dp)
                .size((itemWidth / 3 - 16).dp)
            // Both blocks use the same modifier, so the add tile matches the sample's size,
            // padding and background. Rotation is applied only while photoInEdit is set and a
            // sample exists.
            AnimatedVisibility(
                visible = colorSample != null,
                enter = fadeIn() + scaleIn(),
                exit = fadeOut() + scaleOut(),
            ) {
                // AnimatedVisibility keeps composing this content while it fades out. By then
                // colorSample is null, so the last sample is drawn instead.
                val sample = colorSample ?: lastSample.value
                // This check matters only when no sample has ever been set, because lastSample
                // starts from the first colorSample value.
                if (sample != null) {
                    // Remembering the callbacks keyed on onEvent and sample keeps the same lambda
                    // across wiggle recompositions. deleteClick ignores its String argument and
                    // deletes by sample.id.
                    MediaItem(
                        modifier = modifier,
                        mediaVO = sample,
                        showColorSample = true,
                        isPrimary = false,
                        showDelete = state.photoInEdit,
                        deleteClick = remember(onEvent, sample) {
                            { _: String -> onEvent(MediaAction.DeleteClick(sample.id)) }
                        },
                        onClick = remember(onEvent, sample) {
                            { onEvent(MediaAction.MediaContentAndErrorClick(sample)) }
                        }
                    )
                }
            }
            // This block is visible exactly when the sample block is hidden, so both can overlap
            // at TopStart during a swap.
            AnimatedVisibility(
                visible = colorSample == null,
                enter = fadeIn() + scaleIn(),
                exit = fadeOut() + scaleOut(),
            ) {
                // isPrimary reads state.colorSample directly, so it is true while the tile shows
                // and false during its exit animation. The tile is marked selected only when
                // editing is allowed and no video is being edited.
                AddItem(
                    isPrimary = state.colorSample == null,
                    isColorSamples = true,
                    modifier = modifier,
                    iconRes = R.drawable.ic_m_photo_add,
                    selected = state.canEdit && !state.videoInEdit,
                    onClick = remember(onEvent) {
                        { onEvent(MediaAction.AddPhotoClick) }
                    }
                )
            }
        }
    }
}
