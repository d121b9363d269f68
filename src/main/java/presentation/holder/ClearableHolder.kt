package presentation.holder

import app.cache.base.Resettable
import app.webview.WebViewData

class ClearableHolder : Resettable {

    var binding: WebViewData? = null

    override fun clear() {
        binding = null
    }

    /**
     * Nothing to restore: a cleared binding stays null until reassigned.
     */
    override fun restore() {}
}
