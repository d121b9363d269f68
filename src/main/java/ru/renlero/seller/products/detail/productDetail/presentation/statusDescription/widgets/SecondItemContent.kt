/*
 * Lazy-list item body that requests a gap of 24 from lazyItemSpacerHeight unless the runtime
 * allows skipping.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.statusDescription.widgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import ru.renlero.uikit.widgets.lazyItemSpacerHeight

internal object SecondItemContent : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Mark whether the item scope changed when the caller left it undetermined
        var dirty = changed
        if (changed and 0xE == 0) {
            dirty = dirty or if (composer.changed(item)) 4 else 2
        }
        // Example: changed = 16 with an unchanged item gives dirty 18, which allows a skip;
        // changed = 0 gives 2, so the gap is emitted.
        if ((dirty and 0x5B == 18 && composer.skipping)) {
            composer.skipToGroupEnd()
            return
        }
        lazyItemSpacerHeight(item, 24, composer)
    }
}
