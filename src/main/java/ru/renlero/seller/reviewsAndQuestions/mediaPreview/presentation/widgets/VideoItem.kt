/*
 * Plays one video page of a pager of review media, with its own ExoPlayer built once and kept
 * across recompositions. The player's listener sets the isLoading and isError state that decides
 * what the Box shows: a spinner until the player is ready, a placeholder image after an error, and
 * otherwise a PlayerView bound to the player. An effect keyed on page and selectedPage starts
 * playback on the selected page and stops it on the others. When a video ends, the pager scrolls
 * to the next page. The player is released when this page leaves the composition, when the host
 * lifecycle is destroyed, or after a playback error, while pause and resume follow the host
 * lifecycle.
 */
package ru.renlero.seller.reviewsAndQuestions.mediaPreview.presentation.widgets

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import kotlinx.coroutines.launch
import app.review3.MediaItem
import ru.renlero.seller.reviewsAndQuestions.mediaPreview.presentation.ReviewMediaAction
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.uikit.widgets.AsyncImage

@ExperimentalPagerApi
@Composable
fun VideoItem(
    context: Context,
    media: MediaItem,
    page: Int,
    selectedPage: Int,
    pageCount: Int,
    pagerState: PagerState,
    onAction: (ReviewMediaAction) -> Unit
) {
    // The player listener writes these flags and the Box reads them. Loading starts as true so the
    // spinner shows until the first STATE_READY.
    var isError by remember { mutableStateOf(false) }
    var isLoading by remember { mutableStateOf(true) }
    var playerView: PlayerView? by remember { mutableStateOf(null) }
    val scope = rememberCoroutineScope()
    // remember has no keys here, so the player and its media source are built only once for as
    // long as this call stays in the composition.
    val exoPlayer = remember {
        ExoPlayer.Builder(context).build().apply {
            // For example, package "a.b" at version "1.2" on Android 12 gives "a.b/1.2
            // (Linux;Android 12) " followed by the player library tag.
            val userAgent = buildString {
                append(context.packageName)
                append("/")
                append(
                    try {
                        // If the package info can't be found, "?" is used as the version instead.
                        context.packageManager.getPackageInfo(context.packageName, 0).versionName
                    } catch (e: PackageManager.NameNotFoundException) {
                        "?"
                    }
                )
                append(" (Linux;Android ${Build.VERSION.RELEASE}) ")
                append("ExoPlayerLib/2.16.0")
            }
            val dataSourceFactory = DefaultDataSourceFactory(context, userAgent)
            val mediaItem = com.google.android.exoplayer2.MediaItem.Builder()
                .setUri(media.url)
                .build()

            // The source type is chosen by URL extension: "…/clip.m3u8" gets an HLS source, and
            // "…/clip.mp4" or a URL with no extension gets a progressive source.
            val mediaSource = when (MimeTypeMap.getFileExtensionFromUrl(media.url)) {
                "m3u8" -> {
                    HlsMediaSource.Factory(dataSourceFactory).apply {
                        // Lets the HLS source prepare from playlist information without first
                        // loading media chunks, where that information is enough.
                        setAllowChunklessPreparation(true)
                    }.createMediaSource(mediaItem)
                }
                else -> {
                    ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(mediaItem)
                }
            }
            setMediaSource(mediaSource)
            addListener(object : Player.Listener {
                // READY clears both flags, including an earlier error. ENDED moves the pager on
                // only when there is a later page: with pageCount 3, page 1 scrolls to page 2,
                // while page 2 stays put.
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    if (playbackState == Player.STATE_READY) {
                        isLoading = false
                        isError = false
                    } else if (playbackState == Player.STATE_ENDED && page < pageCount - 1) {
                        // Moves on to the next page once the video has finished.
                        scope.launch { pagerState.animateScrollToPage(page.inc()) }
                    }
                }

                // The error is reported to the caller, the UI switches to the placeholder, and the
                // player is stopped and released.
                override fun onPlayerError(error: PlaybackException) {
                    onAction(ReviewMediaAction.MediaPlayError(error.fillInStackTrace()))
                    isError = true
                    isLoading = false
                    stop()
                    release()
                }
            })
        }
    }

    // Runs when the selection changes: the selected page plays from the start, while other pages stop
    // and rewind, so coming back to a page restarts its video.
    LaunchedEffect(page, selectedPage) {
        exoPlayer.run {
            if (page == selectedPage) {
                playWhenReady = true
                prepare()
                seekTo(0)
            } else {
                stop()
                seekTo(0)
            }
        }
    }

    // Releases the player when this page leaves the composition, for example when the pager
    // disposes of a page that is out of view.
    DisposableEffect(exoPlayer) {
        onDispose { exoPlayer.release() }
    }

    Box(
        modifier = Modifier
    ) {
        // On error, the player view is replaced by the placeholder drawable, which fills the box
        // with a top inset.
        if (isError) {
            AsyncImage(
                model = "",
                placeholder = R.drawable.drawable_review_media_placeholder,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 16.dp),
                contentScale = ContentScale.Fit
            )
        } else {
            // factory creates the view only once, and update binds the player to it again on each
            // recomposition.
            AndroidView(
                factory = { PlayerView(it) },
                modifier = Modifier.fillMaxSize(),
                update = {
                    it.player = exoPlayer
                    playerView = it
                }
            )
        }
        // Drawn after the content, so the spinner sits on top of either the player or the
        // placeholder.
        if (isLoading) { Progress() }
    }

    // The effect below is keyed on the owner, so if the owner changes, the old observer is removed
    // and a new one is added to the new lifecycle.
    val lifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)
    DisposableEffect(lifecycleOwner) {
        val lifecycle = lifecycleOwner.lifecycle
        // Host pause and resume pause and resume the player. Destruction of the host stops and
        // releases it.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> exoPlayer.run {
                    pause()
                }
                Lifecycle.Event.ON_RESUME -> exoPlayer.run {
                    play()
                }
                Lifecycle.Event.ON_DESTROY -> exoPlayer.run {
                    stop()
                    release()
                }
                else -> Unit
            }
        }

        lifecycle.addObserver(observer)

        // Returning this object makes Compose remove the observer when the effect is disposed or
        // its key changes.
        LifecycleObserverDisposable(lifecycle, observer)
    }
}
