package player

import com.google.android.exoplayer2.ExoPlayer

/**
 * The media carousel's video players, one per page index: the carousel's video pages keep their
 * player here, and the carousel fragment releases them all when its view goes.
 */
class PostingCache {
    val players: MutableMap<Int, ExoPlayer> = mutableMapOf()
}
