/*
 * Implements the web-view data setter by assigning the given value, null included, to the holder's
 * binding property.
 */
package storage.memory

import app.webview.SetWebViewDataUseCase
import app.webview.OzonWebViewData
import presentation.holder.ClearableHolder

class InMemoryStorageAdapter(val inMemoryStorage: ClearableHolder) :
    SetWebViewDataUseCase {
    override fun set(webViewData: OzonWebViewData?) {
        inMemoryStorage.binding = webViewData
    }
}
