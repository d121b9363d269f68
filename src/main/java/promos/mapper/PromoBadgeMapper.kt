/*
 * Maps a promo badge DTO to its view object by parsing the color string into a Compose Color and
 * copying the title.
 */
package promos.mapper

import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor
import ru.renlero.seller.promos.common.data.model.response.PromoBadgeDTO
import ru.renlero.seller.promos.common.presentation.model.PromoBadgeVO

fun toPromoBadgeVO(badge: PromoBadgeDTO): PromoBadgeVO {
    return PromoBadgeVO(
        color = ComposeColor(Color.parseColor(badge.color)),
        title = badge.title
    )
}

/** The badge mapping as the list's badge factory holds it. */
class PromoBadgeMapper {
    /**
     * The fully qualified name is needed here: an unqualified call would resolve to this member
     * and recurse.
     */
    fun toPromoBadgeVO(badge: PromoBadgeDTO): PromoBadgeVO = promos.mapper.toPromoBadgeVO(badge)
}
