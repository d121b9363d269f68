package ru.renlero.seller.products.editCreate.media.presentation.model

import android.graphics.Bitmap
import app.core.time.UiText
import java.io.File
import java.util.UUID
import ru.renlero.seller.products.common.api.presentation.model.VideoType

/**
 * Each with* call returns a new instance and leaves the receiver unchanged; copy keeps the id.
 */
sealed class ColorSample {
    abstract val id: String
    abstract val state: MediaState
    abstract val url: String?
    abstract val title: String?
    abstract fun withUrl(url: String): ColorSample
    abstract fun withError(message: UiText, canReload: Boolean, isServerError: Boolean): ColorSample
    abstract fun withLoading(): ColorSample
    abstract fun withReady(): ColorSample
    abstract fun withEmpty(newUrl: String): ColorSample

    /**
     * A fresh random id is made only when none is passed.
     */
    data class UrlPhotoVO(
        override val id: String = UUID.randomUUID().toString(),
        override val state: MediaState = MediaState.Initial,
        override val url: String? = null,
        override val title: String? = null,
    ) : ColorSample() {

        /**
         * URL photos never hold an error: the message and flags are discarded and the state goes
         * back to Initial.
         */
        override fun withError(message: UiText, canReload: Boolean, isServerError: Boolean): UrlPhotoVO =
            copy(state = MediaState.Initial)

        /**
         * Loading is likewise mapped to Initial, so a URL photo is only ever Initial, Ready or
         * Empty.
         */
        override fun withLoading(): UrlPhotoVO = copy(state = MediaState.Initial)

        override fun withReady(): UrlPhotoVO = copy(state = MediaState.Ready)

        override fun withUrl(newUrl: String): UrlPhotoVO =
            copy(state = MediaState.Initial, url = newUrl)

        override fun withEmpty(newUrl: String): UrlPhotoVO =
            copy(state = MediaState.Empty, url = newUrl)
    }

    data class FilePhotoVO(
        override val id: String = UUID.randomUUID().toString(),
        override val state: MediaState = MediaState.Initial,
        override val url: String? = null,
        override val title: String? = null,
        val file: File? = null
    ) : ColorSample() {

        override fun withError(message: UiText, canReload: Boolean, isServerError: Boolean): ColorSample =
            copy(state = MediaState.ErrorState(message, canReload, isServerError))

        override fun withLoading(): FilePhotoVO = copy(state = MediaState.Loading)

        override fun withReady(): FilePhotoVO = copy(state = MediaState.Ready)

        /**
         * Turns the item into a UrlPhotoVO with the same id, so a list keyed by id keeps its
         * place; state resets to Initial, and title and file are dropped.
         */
        override fun withUrl(newUrl: String): UrlPhotoVO =
            UrlPhotoVO(id = id, url = newUrl)

        override fun withEmpty(newUrl: String): FilePhotoVO =
            copy(state = MediaState.Empty, url = newUrl)

    }

    data class FileVideoVO(
        override val id: String = UUID.randomUUID().toString(),
        override val state: MediaState = MediaState.Initial,
        override val url: String? = null,
        override val title: String? = null,
        val file: File? = null,
        val preview: Bitmap?
    ) : ColorSample() {

        override fun withError(message: UiText, canReload: Boolean, isServerError: Boolean): FileVideoVO =
            copy(state = MediaState.ErrorState(message, canReload, isServerError))

        override fun withLoading(): FileVideoVO = copy(state = MediaState.Loading)

        override fun withReady(): FileVideoVO = copy(state = MediaState.Ready)

        /**
         * Unlike FilePhotoVO, this stays a FileVideoVO, keeping file and preview alongside the new
         * url.
         */
        override fun withUrl(newUrl: String): FileVideoVO = copy(state = MediaState.Initial, url = newUrl)

        override fun withEmpty(newUrl: String): FileVideoVO =
            copy(state = MediaState.Empty, url = newUrl)
    }


    data class UrlVideoVO(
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
         * Like UrlPhotoVO, a URL video discards error details and returns to Initial; withLoading
         * does the same.
         */
        override fun withError(message: UiText, canReload: Boolean, isServerError: Boolean): UrlVideoVO =
            copy(state = MediaState.Initial)

        override fun withLoading(): UrlVideoVO = copy(state = MediaState.Initial)

        override fun withReady(): UrlVideoVO = copy(state = MediaState.Ready)

        override fun withUrl(newUrl: String): UrlVideoVO =
            copy(state = MediaState.Initial, url = newUrl)

        override fun withEmpty(newUrl: String): UrlVideoVO =
            copy(state = MediaState.Empty, url = newUrl)
    }
}
