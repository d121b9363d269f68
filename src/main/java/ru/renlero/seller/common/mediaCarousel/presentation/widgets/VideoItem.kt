/*
 * Renders one carousel page as a video. The page's player is looked up in the shared PostingCache
 * map by page index, or created there. Its playWhenReady follows the current page, and an embedded
 * PlayerView is bound to it.
 */
package ru.renlero.seller.common.mediaCarousel.presentation.widgets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import media.MediaAttachment
import player.PostingCache

/**
 * A video page of the carousel: one player per page index, kept in [exoPlayerSaver] (the fragment
 * releases them), playing while its page is the current one and paused otherwise. A playback
 * failure is reported through [onError].
 */
@Composable
fun LazyItemScope.VideoItem(
    mediaItem: MediaAttachment.VIDEO,
    index: Int,
    currentPage: Int,
    exoPlayerSaver: PostingCache,
    onError: () -> Unit,
) {
    val context = LocalContext.current
    // The builder runs only when no player is stored for this index. So the URL and onError used
    // are those from the first composition of that index, and later calls reuse the stored player
    // unchanged.
    val player = exoPlayerSaver.players.getOrPut(index) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(mediaItem.url))
            addListener(object : Player.Listener {
                override fun onPlayerError(error: PlaybackException) {
                    onError()
                }
            })
            prepare()
        }
    }

    // Re-runs whenever currentPage changes. With currentPage 2, page 2 sets playWhenReady true and
    // any other composed page sets it false.
    LaunchedEffect(currentPage) {
        player.playWhenReady = currentPage == index
    }

    // The update block reassigns the player on every recomposition, so the view always shows the
    // player stored for this index.
    AndroidView(
        factory = { PlayerView(it) },
        modifier = Modifier
            .fillParentMaxSize(1f)
            .padding(vertical = 16.dp)
            .testTag("listItem_$index"),
        update = { it.player = player },
    )
}
