/*
 * Carousel state: null media means not loaded, startIndex is the opening page, sideEffects holds
 * pending effects.
 */
package ru.renlero.seller.common.mediaCarousel.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import media.MediaAttachment

data class MediaCarouselViewState(
    val media: List<MediaAttachment>? = null,
    val startIndex: Int = 0,
    val sideEffects: SnapshotStateList<MediaCarouselEffect> = mutableStateListOf()
)
