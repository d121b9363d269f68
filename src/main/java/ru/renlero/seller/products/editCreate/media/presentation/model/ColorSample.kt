/*
 * Models media entries as immutable variants that share an id, a load state, a url and a title.
 * Each state change goes through a with* function that returns a new item instead of mutating the
 * old one. The id is drawn from a random UUID once, when the item is built, and copy carries it
 * forward, so a list can match an updated item to its old entry. The URL-backed variants never
 * reach Loading or ErrorState through these functions, while the file-backed ones do.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

import android.graphics.Bitmap
import app.core.time.UiText
import java.io.File
import java.util.UUID
import ru.renlero.seller.products.common.api.presentation.model.VideoType

/**
 * Sealed, so a when over ColorSample must cover all four variants.
 */
sealed class ColorSample {
    abstract val id: String
    abstract val state: MediaState
    abstract val url: String?
    abstract val title: String?
    abstract fun withUrl(url: String): ColorSample
    /**
     * Only ShortMediaItem and DetailedMediaItem store message, canReload and isServerError, inside
     * MediaState.ErrorState.
     */
    abstract fun withError(message: UiText, canReload: Boolean, isServerError: Boolean): ColorSample
    abstract fun withLoading(): ColorSample
    abstract fun withReady(): ColorSample
    /**
     * In every variant this sets the state to Empty and replaces url at the same time.
     */
    abstract fun withEmpty(newUrl: String): ColorSample

    /**
     * Unlike the other variants, it holds no file, preview or video fields.
     */
    data class UrlPhotoItem(
        override val id: String = UUID.randomUUID().toString(),
        override val state: MediaState = MediaState.Initial,
        override val url: String? = null,
        override val title: String? = null,
    ) : ColorSample() {

        /**
         * Error details are discarded, so a failed URL photo resets to Initial rather than showing
         * an error.
         */
        override fun withError(message: UiText, canReload: Boolean, isServerError: Boolean): UrlPhotoItem =
            copy(state = MediaState.Initial)

        /**
         * Loading also collapses to Initial, so these functions only ever leave this item Initial,
         * Ready or Empty.
         */
        override fun withLoading(): UrlPhotoItem = copy(state = MediaState.Initial)

        override fun withReady(): UrlPhotoItem = copy(state = MediaState.Ready)

        override fun withUrl(newUrl: String): UrlPhotoItem =
            copy(state = MediaState.Initial, url = newUrl)

        override fun withEmpty(newUrl: String): UrlPhotoItem =
            copy(state = MediaState.Empty, url = newUrl)
    }

    /**
     * Optionally holds a local File next to the url.
     */
    data class ShortMediaItem(
        override val id: String = UUID.randomUUID().toString(),
        override val state: MediaState = MediaState.Initial,
        override val url: String? = null,
        override val title: String? = null,
        val file: File? = null
    ) : ColorSample() {

        /**
         * The declared return type is ColorSample, so callers get the base type back, not
         * ShortMediaItem.
         */
        override fun withError(message: UiText, canReload: Boolean, isServerError: Boolean): ColorSample =
            copy(state = MediaState.ErrorState(message, canReload, isServerError))

        override fun withLoading(): ShortMediaItem = copy(state = MediaState.Loading)

        override fun withReady(): ShortMediaItem = copy(state = MediaState.Ready)

        /**
         * Turns the item into a UrlPhotoItem with the same id, so a list keyed by id keeps its
         * place; state resets to Initial, and title and file are dropped.
         */
        override fun withUrl(newUrl: String): UrlPhotoItem =
            UrlPhotoItem(id = id, url = newUrl)

        /**
         * Unlike withUrl, this keeps the type, title and file.
         */
        override fun withEmpty(newUrl: String): ShortMediaItem =
            copy(state = MediaState.Empty, url = newUrl)

    }

    /**
     * preview has no default, so every constructor call must pass it explicitly, even as null.
     */
    data class DetailedMediaItem(
        override val id: String = UUID.randomUUID().toString(),
        override val state: MediaState = MediaState.Initial,
        override val url: String? = null,
        override val title: String? = null,
        val file: File? = null,
        val preview: Bitmap?
    ) : ColorSample() {

        override fun withError(message: UiText, canReload: Boolean, isServerError: Boolean): DetailedMediaItem =
            copy(state = MediaState.ErrorState(message, canReload, isServerError))

        override fun withLoading(): DetailedMediaItem = copy(state = MediaState.Loading)

        override fun withReady(): DetailedMediaItem = copy(state = MediaState.Ready)

        /**
         * Unlike ShortMediaItem, this stays a DetailedMediaItem, keeping file and preview alongside the new
         * url.
         */
        override fun withUrl(newUrl: String): DetailedMediaItem = copy(state = MediaState.Initial, url = newUrl)

        override fun withEmpty(newUrl: String): DetailedMediaItem =
            copy(state = MediaState.Empty, url = newUrl)
    }


    /**
     * videoUrl, videoType and isPrimary have no defaults and must be given; hlsUrl may stay null.
     */
    data class UrlVideoItem(
        override val id: String = UUID.randomUUID().toString(),
        override val state: MediaState = MediaState.Initial,
        override val url: String? = null,
        override val title: String? = null,
        val videoUrl: String,
        val videoType: VideoType,
        val isPrimary: Boolean,
        val hlsUrl: String? = null,
    ) : ColorSample() {

        /**
         * Like UrlPhotoItem, a URL video discards error details and returns to Initial; withLoading
         * does the same.
         */
        override fun withError(message: UiText, canReload: Boolean, isServerError: Boolean): UrlVideoItem =
            copy(state = MediaState.Initial)

        override fun withLoading(): UrlVideoItem = copy(state = MediaState.Initial)

        override fun withReady(): UrlVideoItem = copy(state = MediaState.Ready)

        /**
         * Only url changes here; videoUrl, hlsUrl, videoType and isPrimary keep their values.
         */
        override fun withUrl(newUrl: String): UrlVideoItem =
            copy(state = MediaState.Initial, url = newUrl)

        /**
         * The state becomes Empty, but the video fields are kept, as in withUrl.
         */
        override fun withEmpty(newUrl: String): UrlVideoItem =
            copy(state = MediaState.Empty, url = newUrl)
    }
}
