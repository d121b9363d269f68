/*
 * A plain holder for a highlights block: an enabled flag, a title, a footer and its product items.
 */
package promo.preview

import app.promo.PromoProductItem

class PromoHighlightsState (
    val enabled: Boolean,
    val title: String,
    val footer: String,
    val items: List<PromoProductItem>
)
