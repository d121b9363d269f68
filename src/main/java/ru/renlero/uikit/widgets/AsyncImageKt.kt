/*
 * Loads an image through Coil and draws it with the Compose Image, reporting progress through an
 * optional LoadState callback. Both composables first merge several alternately named parameters
 * into one model and one error drawable; AsyncImage also merges two names into one retry value.
 * They then build an ImageRequest from the composition's context and size hints and pass it, with
 * the ambient image loader, to rememberImagePainter. Last, they map the painter's current state to
 * LoadState and draw. AsyncImage also prints the stack trace of a failure and can attach a retry
 * parameter; AsyncImageBasic can set a drawable to show while loading.
 */
package ru.renlero.uikit.widgets

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

import coil.compose.ImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import coil.size.Scale

@Composable
public fun AsyncImage(
    modifier: Modifier,
    imageModel: Any? = null,
    contentScale: ContentScale = ContentScale.Fit,
    scaleToFill: Boolean? = false,
    width: Int? = null,
    height: Int? = null,
    placeholder: Int? = null,
    alpha: Float = 1f,
    retryCounter: Int? = null,
    onState: ((LoadState) -> Unit)? = null,
    // Screens of other kit versions pass the image as model or url, the error image as
    // placeholderRes, placeholderResId, placeHolderDrawableId or errorRes and the retry counter as
    // retryKey; each is read as the parameter above it names, first given wins.
    model: Any? = null,
    url: Any? = null,
    placeholderRes: Int? = null,
    placeholderResId: Int? = null,
    placeHolderDrawableId: Int? = null,
    errorRes: Int? = null,
    retryKey: Int? = null,
) {
    val imageModel = imageModel ?: model ?: url
    // Example: with placeholder and placeholderRes null and placeholderResId set, placeholderResId
    // is used, and any errorRes given as well is ignored.
    val placeholder = placeholder ?: placeholderRes ?: placeholderResId ?: placeHolderDrawableId ?: errorRes
    val retryCounter = retryCounter ?: retryKey
    val imageLoader = LocalImageLoader.current

    val imageRequestBuilder = ImageRequest.Builder(LocalContext.current)
            .data(imageModel)
            .apply {
                if (scaleToFill == true) {
                    scale(Scale.FILL)
                }

                // Without a width the request is sized 500 by 500, and width 200 alone gives 200
                // by 200. A height replaces that with width (or 500) by height, so height 300
                // alone gives 500 by 300.
                size(width ?: 500)
                if (height != null) {
                    size(width ?: 500, height)
                }
                if (placeholder != null) {
                    // error() sets the drawable shown only when loading fails, not while the load
                    // is in progress.
                    this.error(placeholder)
                }

                if (retryCounter != null) {
                    // The null cache key keeps the counter out of the memory-cache key, so a
                    // different counter value does not select a different cached entry.
                    setParameter("retry_counter", retryCounter, null)
                }
            }

    val imagePainter = rememberImagePainter(imageRequestBuilder.build(), imageLoader)

    val painterState = imagePainter.state
    // The state is read during composition, so onState fires on every recomposition while in a
    // state, not once per transition. A success is reported as LoadState.Empty, and states such as
    // Empty report nothing.
    when (painterState) {
        is ImagePainter.State.Loading -> onState?.invoke(LoadState.Loading)
        is ImagePainter.State.Success ->
            onState?.invoke(LoadState.Empty)
        is ImagePainter.State.Error -> {
            painterState.result.throwable.printStackTrace()
            onState?.run {
                this.invoke(LoadState.Failure(painterState.result.throwable))
            }
        }
        else -> Unit
    }

    Image(painter = imagePainter, contentDescription = null, modifier = modifier,
        contentScale = contentScale, alpha = alpha)
}

/**
 * Same as AsyncImage, minus the retry counter and the stack-trace printing. Screens of other
 * versions name the image model, url, link or imageBitmap, the error drawable errorRes or
 * placeholderId, and the drawable shown while loading loadingPlaceholderId.
 */
@Composable
public fun AsyncImageBasic(
    modifier: Modifier,
    imageModel: Any? = null,
    contentScale: ContentScale = ContentScale.Fit,
    scaleToFill: Boolean? = false,
    width: Int? = null,
    height: Int? = null,
    placeholder: Int? = null,
    alpha: Float = 1f,
    onState: ((LoadState) -> Unit)? = null,
    model: Any? = null,
    url: Any? = null,
    link: Any? = null,
    imageBitmap: Any? = null,
    errorRes: Int? = null,
    placeholderId: Int? = null,
    loadingPlaceholderId: Int? = null,
) {
    val placeholder = placeholder ?: errorRes ?: placeholderId
    val imageLoader = LocalImageLoader.current
    val imageRequestBuilder = ImageRequest.Builder(LocalContext.current)
            .data(imageModel ?: model ?: url ?: link ?: imageBitmap).apply {
                if (loadingPlaceholderId != null) {
                    // The loading drawable goes to the builder's placeholder(), while the local
                    // placeholder value becomes the error drawable below.
                    this.placeholder(loadingPlaceholderId)
                }
                if (scaleToFill == true) {
                    scale(Scale.FILL)
                }

                size(width ?: 500)
                if (height != null) {
                    size(width ?: 500, height)
                }
                if (placeholder != null) {
                    this.error(placeholder)
                }
            }

    val imagePainter = rememberImagePainter(imageRequestBuilder.build(), imageLoader)

    val painterState = imagePainter.state
    // Same mapping as in AsyncImage, and likewise repeated on each recomposition.
    when (painterState) {
        is ImagePainter.State.Loading -> onState?.invoke(LoadState.Loading)
        is ImagePainter.State.Success ->
            onState?.invoke(LoadState.Empty)
        is ImagePainter.State.Error ->
            onState?.invoke(
                LoadState.Failure(painterState.result.throwable))
        else -> Unit
    }

    Image(painter = imagePainter, contentDescription = null, modifier = modifier,
        contentScale = contentScale, alpha = alpha)
}
