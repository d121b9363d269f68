/*
 * Resettable holder of an optional attachment list and title; clear() nulls both, release() does
 * nothing.
 */
package app.factories

import app.cache.base.Resettable
import media.MediaAttachment

class ClearableState : Resettable {

    var items: List<MediaAttachment>? = null
    var title: String? = null

    override fun clear() {
        items = null
        title = null
    }

    override fun release() {}

}
