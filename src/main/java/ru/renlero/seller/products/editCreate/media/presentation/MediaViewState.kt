/*
 * Holds the immutable UI state of the product media screen (photos, videos, a video cover, a color
 * sample, rich content and a YouTube link) and builds new states through copy-based helpers.
 * Callers replace their state with each returned copy. No method changes a field in place, but the
 * photo and video update methods may delete a local file when an item gets a new path. Upload
 * progress reaches items as a MediaState. updateMediaItem and updateMediaItemAction route an id to
 * the color sample, then the video cover, then photos, then videos. Each update method maps the
 * MediaState case onto the item's withUrl, withError, withLoading, withEmpty or withReady. Because
 * copy is shallow, the two SnapshotStateList fields are shared by reference between copies.
 */
package ru.renlero.seller.products.editCreate.media.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.core.time.UiText
import ru.renlero.seller.products.editCreate.media.presentation.model.ColorSample
import ru.renlero.seller.products.editCreate.media.presentation.model.ItemType
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaState
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaValidationAttrsVO

data class MediaViewState(
    val categoryId: String? = null,
    val descriptionCategoryId: String? = null,
    val descriptionTypeId: String? = null,
    val photoList: List<ColorSample> = listOf(),
    val photoInEdit: Boolean = false,
    val videoList: List<ColorSample> = listOf(),
    val videoInEdit: Boolean = false,
    val videoCover: ColorSample? = null,
    val colorSample: ColorSample? = null,
    val withColor: Boolean = true,
    val mediaValidationAttrs: MediaValidationAttrsVO = MediaValidationAttrsVO(),
    val youtubeLink: String = "",
    val youtubeLinkHint: String = "",
    val richContent: String = "",
    val richContentHint: String = "",
    val richContentError: String = "",
    val currentMediaItemType: ItemType? = null,
    val mode: MediaLoadState = MediaLoadState.Empty,
    val canEdit: Boolean = true,
    val messageYandex: String = "",
    val scrollSideEffects: SnapshotStateList<CameraEvent> = mutableStateListOf(),
    val cameraSideEffects: SnapshotStateList<CameraEvent> = mutableStateListOf()
) {

    val mediaInEdit: Boolean
        get() = photoInEdit || videoInEdit

    /**
     * Remaining photo capacity. With maxImagesCount 10 and 3 photos this gives 7. Nothing clamps
     * it, so it goes negative if the list already exceeds the limit.
     */
    val photoSlotsLeft: Int
        get() = mediaValidationAttrs.maxImagesCount - photoList.size

    val videoSlotsLeft: Int
        get() = mediaValidationAttrs.maxVideosCount - videoList.size

    /**
     * Gives the allowed cover count while no cover is set and 0 once one exists. For example, a
     * maximum of 1 with no cover gives 1, and a set cover gives 0.
     */
    val videoCoverHintRes: Int
        get() = if (videoCover == null) {
            mediaValidationAttrs.maxVideoCoversCount
        } else {
            0
        }

    /**
     * Same rule as videoCoverHintRes, applied to the color sample and maxColorSamplesCount.
     */
    val colorSampleHintRes: Int
        get() = if (colorSample == null) {
            mediaValidationAttrs.maxColorSamplesCount
        } else {
            0
        }

    /**
     * Each mode setter replaces mode outright, so only the last one called takes effect.
     */
    fun withModeDefault() = copy(
        mode = MediaLoadState.Empty
    )

    fun withModeA() = copy(
        mode = MediaLoadState.Notice.Idle
    )

    fun withModeB() = copy(
        mode = MediaLoadState.Notice.Busy
    )

    fun withModeValue(value: Boolean) = copy(
        mode = MediaLoadState.Loading(value)
    )

    fun withCanEdit() = copy(
        canEdit = true
    )

    /**
     * Turns editing off, the counterpart of withCanEdit. All other fields are kept.
     */
    fun reset() = copy(
        canEdit = false
    )

    fun withRichContent(richContent: String) = copy(
        richContent = richContent
    )

    fun withRichContentError(error: String) = copy(
        richContentError = error
    )

    fun withRichContentHint(hint: String) = copy(
        richContentHint = hint
    )

    fun withItemType(type: ItemType?) = copy(
        currentMediaItemType = type
    )

    fun withCategoryIds(
        categoryId: String?,
        descriptionCategoryId: String?,
        descriptionTypeId: String?
    ) = copy(
        categoryId = categoryId,
        descriptionCategoryId = descriptionCategoryId,
        descriptionTypeId = descriptionTypeId
    )

    fun withColorSample(colorSample: ColorSample) = copy(
        colorSample = colorSample
    )

    /**
     * A null url clears the color sample. A non-null url replaces any existing sample, of any
     * type, with a fresh UrlPhotoItem, so the earlier item's fields are not carried over.
     */
    fun withColorSampleUrl(url: String?) = copy(
        colorSample = if (url != null) {
            ColorSample.UrlPhotoItem(url = url)
        } else {
            null
        }
    )

    fun withPhotoList(list: List<ColorSample>) = copy(
        photoList = list
    )

    fun withVideoList(list: List<ColorSample>) = copy(
        videoList = list
    )

    fun withVideoCover(value: ColorSample?) = copy(
        videoCover = value
    )

    /**
     * New videos go in front: adding [c] to [a, b] gives [c, a, b].
     */
    fun addVideos(list: List<ColorSample>) = copy(
        videoList = list + videoList
    )

    /**
     * Installs a new list holding one NoOp event instead of changing the shared list, so earlier
     * copies keep their own list.
     */
    fun withScrollEffect() = copy(
        scrollSideEffects = mutableStateListOf(CameraEvent.NoOp())
    )

    // Returns null when no photo with the given id exists
    fun updatePhotoItem(state: MediaState, id: String?, path: String?): MediaViewState? {
        // Set inside the map lambda so the method can tell, after mapping, whether the id matched
        // anything. Every item with an equal id is updated, not just the first one, and a null id
        // matches items whose id is null.
        var photoWasFound = false
        val tmpList = photoList
            .map { item: ColorSample ->
                if (item.id == id) {
                    photoWasFound = true
                    when (state) {
                        is MediaState.Initial -> {
                            // Without a path the item comes back unchanged, so Initial with no
                            // path does nothing to it.
                            if (path != null) {
                                // the previous local file is no longer needed
                                if (item is ColorSample.ShortMediaItem) {
                                    // The deletion runs during mapping, before the new state is
                                    // returned, so the file is gone even if the caller discards
                                    // the result.
                                    item.file?.delete()
                                }
                                item.withUrl(path)
                            } else {
                                item
                            }
                        }
                        is MediaState.ErrorState -> {
                            // Copies the error's message, reload flag and server flag onto the
                            // matching item.
                            item.withError(
                                state.message,
                                state.canReload,
                                state.isServerError
                            )
                        }
                        is MediaState.Loading -> {
                            item.withLoading()
                        }
                        is MediaState.Empty -> {
                            // Same file handling as the Initial branch, but the new path goes
                            // through withEmpty instead of withUrl.
                            if (path != null) {
                                if (item is ColorSample.ShortMediaItem) {
                                    item.file?.delete()
                                }
                                item.withEmpty(path)
                            } else {
                                item
                            }
                        }
                        else -> {
                            // Any MediaState case not listed above marks the item ready.
                            item.withReady()
                        }
                    }
                } else {
                    item
                }
            }
        // A null result lets updateMediaItem fall through to the video list with the elvis
        // operator.
        return if (photoWasFound) {
            withPhotoList(tmpList)
        } else {
            null
        }
    }

    // Returns null when no video with the given id exists
    fun updateVideoItem(state: MediaState, id: String?, path: String?): MediaViewState? {
        // Mirrors updatePhotoItem, except that the old local file is deleted only for
        // DetailedMediaItem entries.
        var videoItemWasFound = false
        val tmpList = videoList
            .map { item: ColorSample ->
                if (item.id == id) {
                    videoItemWasFound = true
                    when (state) {
                        is MediaState.Initial -> {
                            if (path != null) {
                                // the previous local file is no longer needed
                                if (item is ColorSample.DetailedMediaItem) {
                                    item.file?.delete()
                                }
                                item.withUrl(path)
                            } else {
                                item
                            }
                        }
                        is MediaState.ErrorState -> {
                            item.withError(
                                state.message,
                                state.canReload,
                                state.isServerError
                            )
                        }
                        is MediaState.Loading -> {
                            item.withLoading()
                        }
                        is MediaState.Empty -> {
                            if (path != null) {
                                if (item is ColorSample.DetailedMediaItem) {
                                    item.file?.delete()
                                }
                                item.withEmpty(path)
                            } else {
                                item
                            }
                        }
                        else -> {
                            item.withReady()
                        }
                    }
                } else {
                    item
                }
            }
        return if (videoItemWasFound) {
            withVideoList(tmpList)
        } else {
            null
        }
    }

    /**
     * Applies the same state mapping to the single color sample. No file is deleted here, and when
     * there is no sample the same instance is returned, not null.
     */
    fun updateColorSample(state: MediaState, path: String?): MediaViewState {
        val tmpItem = colorSample
        if (tmpItem != null) {
            val tmp =
                when (state) {
                    is MediaState.Initial -> {
                        if (path != null) {
                            tmpItem.withUrl(path)
                        } else {
                            tmpItem
                        }
                    }

                    is MediaState.ErrorState -> tmpItem.withError(
                        state.message,
                        state.canReload,
                        state.isServerError
                    )

                    is MediaState.Loading -> tmpItem.withLoading()
                    is MediaState.Empty -> {
                        if (path != null) {
                            tmpItem.withEmpty(path)
                        } else {
                            tmpItem
                        }
                    }

                    else -> tmpItem.withReady()
                }
            return withColorSample(tmp)
        }
        return this
    }

    /**
     * Same mapping as updateColorSample, applied to the video cover. Returns this when no cover is
     * set.
     */
    fun updateVideoCover(state: MediaState, path: String?): MediaViewState {
        val tmpItem = videoCover
        if (tmpItem != null) {
            val tmp =
                when (state) {
                    is MediaState.Initial -> {
                        if (path != null) {
                            tmpItem.withUrl(path)
                        } else {
                            tmpItem
                        }
                    }

                    is MediaState.ErrorState -> tmpItem.withError(
                        state.message,
                        state.canReload,
                        state.isServerError
                    )

                    is MediaState.Loading -> tmpItem.withLoading()
                    is MediaState.Empty -> {
                        if (path != null) {
                            tmpItem.withEmpty(path)
                        } else {
                            tmpItem
                        }
                    }

                    else -> tmpItem.withReady()
                }
            return withVideoCover(tmp)
        }
        return this
    }

    /**
     * Marks the item with the given id as failed. Matching order is color sample, video cover,
     * photos, then videos. The first hit wins, and an id found nowhere leaves the state unchanged.
     * Since id is non-null, a missing color sample or cover, whose id reads as null, never
     * matches.
     */
    fun updateMediaItem(
        id: String,
        canReload: Boolean,
        message: UiText.ResourceText,
        isServerError: Boolean
    ): MediaViewState =
        MediaState.ErrorState(
            message = message,
            canReload = canReload,
            isServerError = isServerError
        ).let { state ->
            when {
                id == colorSample?.id -> {
                    updateColorSample(
                        state = state,
                        path = null
                    )
                }

                id == videoCover?.id -> {
                    updateVideoCover(
                        state = state,
                        path = null
                    )
                }

                else -> {
                    // path is null on this route, and the ErrorState branches never read it, so no
                    // file is deleted when an item is marked failed.
                    updatePhotoItem(
                        state = state,
                        id = id,
                        path = null
                    ) ?: updateVideoItem(
                        state = state,
                        id = id,
                        path = null
                    ) ?: this
                }
            }
        }

    /**
     * Uses the same routing as updateMediaItem but moves the matched item into the Loading state.
     * An unknown id again returns this.
     */
    fun updateMediaItemAction(id: String): MediaViewState =
        MediaState.Loading.let { state ->
            when {
                id == colorSample?.id -> {
                    updateColorSample(
                        state = state,
                        path = null
                    )
                }

                id == videoCover?.id -> {
                    updateVideoCover(
                        state = state,
                        path = null
                    )
                }

                else -> {
                    // With the Loading state, updatePhotoItem only returns null when no photo has
                    // the id, and only then are the videos searched.
                    updatePhotoItem(
                        state = state,
                        id = id,
                        path = null
                    ) ?: updateVideoItem(
                        state = state,
                        id = id,
                        path = null
                    ) ?: this
                }
            }
        }

    companion object {
        /**
         * Sets withColor and keeps the current color sample as it is. The state is passed in
         * explicitly because this is a companion function, not a member.
         */
        fun withColor(viewState: MediaViewState, value: Boolean): MediaViewState = viewState.copy(
            withColor = value,
            colorSample = viewState.colorSample
        )
    }
}
