/*
 * Builds fixed MediaViewState samples from hard-coded media items. Two shared lists feed the
 * default and loading states. The full state rebuilds the same items inline and adds edit and
 * colour-sample fields. The empty state sets only validation attributes. Every sample fixes
 * maxVideoCoverCount at 1.
 */
package ru.renlero.seller.products.editCreate.media.presentation

import app.core.time.UiText
import ru.renlero.seller.products.editCreate.media.presentation.model.ColorSample
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaState
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaValidationAttrsVO

internal object MediaPreviewData {

    /**
     * Shared MediaState values reused across items. The error value is built once, with
     * UiText.DEFAULT and two false flags.
     */
    private val mediaStateInitial = MediaState.Initial
    private val mediaStateLoading = MediaState.Loading
    private val mediaStateReady = MediaState.Ready
    private val mediaStateEmpty = MediaState.Empty
    private val mediaStateError = MediaState.ErrorState(UiText.DEFAULT, false, false)

    /**
     * Three photo items covering the loading, ready and error states. Their uuids are plain labels
     * and are not parsed anywhere here.
     */
    private val shortItemsDefault = listOf(
        ColorSample.ShortMediaItem(
            uuid = "45",
            state = mediaStateLoading
        ),
        ColorSample.ShortMediaItem(
            uuid = "456",
            state = mediaStateReady
        ),
        ColorSample.ShortMediaItem(
            uuid = "457",
            state = mediaStateError
        )
    )

    /**
     * Five video items, one for each MediaState value declared above, so every state appears
     * exactly once.
     */
    private val detailedItemsDefault = listOf(
        ColorSample.DetailedMediaItem(
            uuid = "12",
            state = mediaStateInitial
        ),
        ColorSample.DetailedMediaItem(
            uuid = "14",
            state = mediaStateLoading
        ),
        ColorSample.DetailedMediaItem(
            uuid = "15",
            state = mediaStateReady
        ),
        ColorSample.DetailedMediaItem(
            uuid = "16",
            state = mediaStateError
        ),
        ColorSample.DetailedMediaItem(
            uuid = "17",
            state = mediaStateEmpty
        )
    )

    /**
     * Baseline sample: it uses both shared lists and leaves every other field at its constructor
     * default.
     */
    val defaultState = MediaViewState(
        photoList = shortItemsDefault,
        videoList = detailedItemsDefault,
        mediaValidationAttrs = MediaValidationAttrsVO(maxVideoCoverCount = 1),
    )

    /**
     * Identical to defaultState except that photoInEdit is true.
     */
    val loadingState = MediaViewState(
        photoList = shortItemsDefault,
        photoInEdit = true,
        videoList = detailedItemsDefault,
        mediaValidationAttrs = MediaValidationAttrsVO(maxVideoCoverCount = 1),
    )

    /**
     * The items match the shared lists but are written inline, so editing shortItemsDefault or
     * detailedItemsDefault does not change this state. canEdit and colorSample are set only here.
     */
    val fullState = MediaViewState(
        photoList = listOf(
            ColorSample.ShortMediaItem(
                uuid = "45",
                state = mediaStateLoading
            ),
            ColorSample.ShortMediaItem(
                uuid = "456",
                state = mediaStateReady
            ),
            ColorSample.ShortMediaItem(
                uuid = "457",
                state = mediaStateError
            )
        ),
        videoList = listOf(
            ColorSample.DetailedMediaItem(
                uuid = "12",
                state = mediaStateInitial
            ),
            ColorSample.DetailedMediaItem(
                uuid = "14",
                state = mediaStateLoading
            ),
            ColorSample.DetailedMediaItem(
                uuid = "15",
                state = mediaStateReady
            ),
            ColorSample.DetailedMediaItem(
                uuid = "16",
                state = mediaStateError
            ),
            ColorSample.DetailedMediaItem(
                uuid = "17",
                state = mediaStateEmpty
            )
        ),
        canEdit = true,
        colorSample = ColorSample.DetailedMediaItem(
            uuid = "123456",
            state = mediaStateInitial
        ),
        mediaValidationAttrs = MediaValidationAttrsVO(maxVideoCoverCount = 1),
    )

    /**
     * No media lists are given, so both take their constructor defaults.
     */
    val emptyState = MediaViewState(
        mediaValidationAttrs = MediaValidationAttrsVO(maxVideoCoverCount = 1),
    )
}
