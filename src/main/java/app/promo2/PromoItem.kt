/*
 * Promo entry holding id, title, subtitle text, badges, participation and end flags, an optional
 * decoration URL and extra info.
 */
package app.promo2

import app.core.time.UiText
import ru.renlero.seller.promos.common.presentation.model.PromoBadgeVO

data class PromoItem(
    val id: Int,
    val title: String,
    val subTitle: UiText,
    val labels: List<PromoBadgeVO>,
    val isParticipated: Boolean,
    val decorationUrl: String? = null,
    val additionalInfo: PromoAdditionalInfo?,
    val isEnded: Boolean = false,
) {

    /**
     * Fixes id to 1 and a set title string, passing the other arguments straight to the primary
     * constructor.
     */
    constructor(
        subTitle: UiText.PlainText,
        labels: List<PromoBadgeVO>,
        isParticipated: Boolean,
        decorationUrl: String? = null,
        additionalInfo: PromoAdditionalInfo?,
        isEnded: Boolean = false,
    ) : this(1, "Подарки - с глубокими скидка...", subTitle, labels, isParticipated, decorationUrl, additionalInfo, isEnded)
}
