/*
 * Turns a link into a YouTube video id when its URL authority is a known YouTube host. Any other
 * link, and any exception along the way, gives a generic VideoUrl of the unchanged input.
 */
package text.parsing

import app.common.TextParser
import app.product.draft.MediaUrl
import java.net.URL

class YoutubeUrlParser: TextParser {

    companion object {
        fun extractVideoId(query: String): String {
            // Takes the text after the first "v=" up to the next "&" or the end. For example,
            // "t=5&v=abc&x=1" gives "abc".
            val start = query.indexOf("v=") + 2
            val end = query.indexOf("&", start).takeIf { it != -1 } ?: query.length
            return query.subSequence(start, end).toString()
        }
    }

    override fun parse(url: String): MediaUrl{
        val refinedUrl = if (url.startsWith("http")) url else "http://$url"
        return try {
            val urlObject = URL(refinedUrl)
            when (urlObject.authority) {
                "www.youtube.com", "youtube.com" -> {
                    // For "v=abc&t=1" the id is "abc"; a URL with no query or no "v=" makes this
                    // throw and fall back below.
                    val videoId = extractVideoId(urlObject.query.takeIf { it.contains("v=") }!!)
                    MediaUrl.YouTubeUrl(videoId)
                }
                "youtu.be" -> {
                    // Drops the leading slash, so "/abc" gives "abc". An empty path throws and
                    // falls back to VideoUrl.
                    val videoId = urlObject.path.substring(1)
                    MediaUrl.YouTubeUrl(videoId)
                }
                else -> MediaUrl.VideoUrl(url)
            }
        } catch (e: Throwable) {
            MediaUrl.VideoUrl(url)
        }
    }
}
