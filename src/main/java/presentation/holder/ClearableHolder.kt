/*
 * Holds web view data that clear() drops; release() does nothing.
 */
package presentation.holder

import app.cache.base.Resettable
import app.webview.OzonWebViewData

class ClearableHolder : Resettable {

    var binding: OzonWebViewData? = null

    override fun clear() {
        binding = null
    }

    override fun release() {}
}
