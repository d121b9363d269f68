/*
 * Class form of the lazy item content lambda; it merges the caller's changed bits with the
 * composer's own checks to decide whether the item group is skipped.
 */
package ru.renlero.seller_app.core.ui.compose.utils

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class NonPaginatedItemContent : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller left the scope's bits under mask 0xe empty, the composer is asked: 4 means
        // changed, 2 unchanged.
        if (changed and 0xe == 0) {
            dirty = dirty or (if (composer.changed(lazyItemScope)) 4 else 2)
        }
        // Likewise for the index under 0x70, with 32 for changed and 16 for unchanged.
        if (changed and 0x70 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skips only when neither argument changed and the composer allows skipping
        if (dirty and 0x2db != 146 || !composer.skipping) {
            throw NullPointerException()
        }
        composer.skipToGroupEnd()
    }
}
