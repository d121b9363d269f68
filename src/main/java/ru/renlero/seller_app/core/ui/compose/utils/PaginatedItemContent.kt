/*
 * Class form of the lazy item content lambda for paginated lists, deciding from the changed bits
 * and composer whether to skip.
 */
package ru.renlero.seller_app.core.ui.compose.utils

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class PaginatedItemContent : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // Empty bits under 0xe mean the scope is checked by the composer: 4 changed, 2 unchanged.
        if (changed and 0xe == 0) {
            dirty = dirty or (if (composer.changed(lazyItemScope)) 4 else 2)
        }
        // Same for the index under 0x70: 32 changed, 16 unchanged.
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
