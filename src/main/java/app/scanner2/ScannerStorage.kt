/*
 * Keeps scanner postings in a LinkedHashSet, so insertion order holds and equal postings are
 * stored once. clear empties the set, and release does nothing.
 */
package app.scanner2

import app.cache.base.Resettable
import ru.renlero.seller.postings.scanner.common.data.model.ScannerPosting

class ScannerStorage : Resettable {
    val items = LinkedHashSet<ScannerPosting>()

    override fun clear() {
        items.clear()
    }

    override fun release() {}
}
