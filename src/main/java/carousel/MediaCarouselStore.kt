/*
 * Receives the chosen media URL and the full attachment list as a MediaCallback and writes both
 * into the shared ClearableState.
 */
package carousel

import media.MediaAttachment
import media.MediaCallback

import app.factories.ClearableState

public class MediaCarouselStore(private val storage: ClearableState) : MediaCallback {

    override fun accept(selectedMediaUrl: String, mediaItems: ArrayList<MediaAttachment>) {
        storage.items = mediaItems
        storage.title = selectedMediaUrl
    }
}
