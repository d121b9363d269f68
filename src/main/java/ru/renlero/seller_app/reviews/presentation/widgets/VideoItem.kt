/*
 * Shows one review video inside a pager page through an ExoPlayer that is built once and kept with
 * remember. The player's listener writes the isLoading and isError flags, which choose between the
 * player view and a placeholder image and whether a progress indicator is drawn on top. When
 * playback ends, the listener scrolls the pager forward through the remembered coroutine scope. On
 * every recomposition the player is started or stopped by comparing currentPage with page, and a
 * lifecycle observer stays attached while the lifecycle owner is unchanged.
 */
package ru.renlero.seller_app.reviews.presentation.widgets

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.MimeTypeMap

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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

import com.google.accompanist.pager.PagerState
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

import kotlinx.coroutines.launch

import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.compose.widgets.Progress
import ru.renlero.seller_app.reviews.presentation.detail.ReviewMedia
import ru.renlero.seller_app.reviews.presentation.media_preview.ReviewMediaAction
import ru.renlero.uikit.widgets.AsyncImage

@Composable
internal fun VideoItem(
    context: Context,
    media: ReviewMedia,
    currentPage: Int,
    page: Int,
    lastPage: Int,
    pagerState: PagerState,
    onAction: (ReviewMediaAction) -> Unit
) {
    // Only the listener changes this: a playback error sets it, and reaching STATE_READY clears
    // it.
    var isError by remember {
        mutableStateOf(false)
    }

    // Starts true so the progress indicator covers buffering until the first READY state or an
    // error.
    var isLoading by remember {
        mutableStateOf(true)
    }

    val playerView = remember { mutableStateOf<PlayerView?>(null) }
    val scope = rememberCoroutineScope()

    // Because of remember, the user agent, media source and listener are set up only at first
    // composition, using the media URL read then.
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            val appPackageName = context.packageName
            // Stays "?" when the package lookup throws NameNotFoundException.
            var appVersion = "?"
            try {
                appVersion =
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                // Ignore to return ?
            }
            // For example, package p with version 1.2 on Android 13 gives "p/1.2 (Linux;Android
            // 13) ExoPlayerLib/2.16.0".
            val userAgent =
                ("$appPackageName/$appVersion (Linux;Android ${Build.VERSION.RELEASE}) " + "ExoPlayerLib/" + "2.16.0")

            // Whatever its name, this is the data source factory that both media source branches
            // read through, carrying the user agent.
            val bandwidthMeter = DefaultDataSourceFactory(context, userAgent)

            val mediaItem =
                MediaItem.Builder().setUri(media.url).build()

            // The choice depends only on the URL text, so a URL ending in clip.m3u8 goes to HLS,
            // and any other URL, including one with no extension, uses progressive extraction.
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(media.url)
            val mediaSource = when (fileExtension) {
                "m3u8" -> {
                    val hlsDataSourceFactory: DataSource.Factory = bandwidthMeter
                    val hlsFactory = HlsMediaSource.Factory(hlsDataSourceFactory).also {
                        // Chunkless preparation lets HLS prepare from the playlist alone when the
                        // playlist describes the formats, without first loading media chunks.
                        it.setAllowChunklessPreparation(true)
                    }
                    hlsFactory.createMediaSource(mediaItem)
                }
                else -> {
                    val defSourceFactory = DefaultExtractorsFactory()
                    ProgressiveMediaSource.Factory(bandwidthMeter, defSourceFactory)
                        .createMediaSource(mediaItem)
                }
            }
            setMediaSource(mediaSource)
            addListener(object : Player.Listener {
                // Only READY and ENDED are handled, and every other state leaves both flags
                // unchanged.
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_READY -> {
                            isLoading = false
                            isError = false
                        }
                        Player.STATE_ENDED -> {
                            // Move on to the next page once the video has finished
                            if (currentPage < lastPage) {
                                scope.launch {
                                    if (currentPage + 1 <= lastPage) {
                                        pagerState.scrollToPage(currentPage + 1)
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    // Reports the error upward first, then shows the placeholder, stops the player
                    // and clears its media items.
                    onAction(ReviewMediaAction.Error(error.fillInStackTrace()))
                    isError = true
                    isLoading = false
                    this@apply.stop()
                    this@apply.clearMediaItems()
                }
            })
        }
    }
    val lifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)
    // Runs on each recomposition, so only the page equal to currentPage prepares and plays, and
    // every other page stops its player.
    if (currentPage == page) {
        player.playWhenReady = true
        player.prepare()
    } else {
        player.stop()
    }
    // Each recomposition rewinds to zero, so a page that becomes current again plays from the
    // start.
    player.seekTo(0)
    Box(
        modifier = Modifier,
    ) {
        if (isError) {
            AsyncImage(
                model = "",
                modifier = Modifier.fillMaxSize().padding(top = 16.dp),
                contentScale = ContentScale.Crop,
                placeholder = R.drawable.drawable_review_media_placeholder,
            )
        } else {
            // The factory makes the PlayerView once, and the update block binds it to the
            // remembered player.
            AndroidView(factory = {
                PlayerView(it)
            }, modifier = Modifier.fillMaxSize(), update = {
                it.player = player
                playerView.value = it
            })
        }
        // Drawn last in the Box, so the indicator sits above the player or placeholder.
        if (isLoading) {
            Progress()
        }
    }

    // Add lifecycle
    DisposableEffect(lifecycleOwner) {
        val lifecycle = lifecycleOwner.lifecycle
        val observer = VideoLifecycleObserver(
            player
        )
        lifecycle.addObserver(observer)
        // The effect is keyed on lifecycleOwner, so a new owner detaches the observer from the old
        // lifecycle before attaching one to the new lifecycle.
        onDispose { lifecycle.removeObserver(observer) }
    }
}
