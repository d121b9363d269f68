/*
 * Title, subtitle and icon resource id for a promo's extra info line.
 */
package app.promo2

import app.core.time.UiText

data class PromoAdditionalInfo(val title: UiText, val subtitle: UiText, val icon: Int)
