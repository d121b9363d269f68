/*
 * Holds the chat header data read from JSON: a required title and background color string, plus
 * optional action, avatar, title icons with tooltips, subtitle pieces, small icon buttons and
 * tracking-info maps. Each class carries Moshi's JsonClass marker, so Moshi looks up an adapter
 * class named after it, and the nested item types are read and written by the matching
 * ChatHeaderDTO_…JsonAdapter classes.
 */
package ru.renlero.android.messenger.blocks.header

import com.squareup.moshi.JsonClass
import ru.renlero.android.messenger.framework.analytics.MessengerTrackingInfo
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.atoms.data.avatar.Avatar
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom
import ru.renlero.app.android.atoms.data.button.Icon

@JsonClass(generateAdapter = true)
data class ChatHeaderDTO(
    val action: AtomActionDTO?,
    val avatar: Avatar?,
    val backgroundColor: String,
    val title: String,
    val titleIcons: List<IconItemDTO>?,
    val subtitle: List<SubtitleItemDTO>?,
    val buttons: List<ButtonV3Atom.SmallButtonWithIcon>?,
    val trackingInfo: Map<String, MessengerTrackingInfo>?,
) {
    @JsonClass(generateAdapter = true)
    data class SubtitleItemDTO(
        val text: String,
        val icon: Icon?,
    )

    @JsonClass(generateAdapter = true)
    data class IconItemDTO(
        val icon: Icon,
        val tooltip: IconTooltipItemDTO?,
    )

    /**
     * Only description is required; title and trackingInfo may be null, and the data-class equals
     * still compares all three fields, so this hashCode stays consistent with it.
     */
    @JsonClass(generateAdapter = true)
    data class IconTooltipItemDTO(
        val trackingInfo: Map<String, MessengerTrackingInfo>?,
        val title: String?,
        val description: String
    ) {
        // Hash and text use the order title, description, trackingInfo rather than the constructor order.
        override fun hashCode(): Int {
            // With title null, description "a" and trackingInfo null: result is 0, then 0 * 31 +
            // 97 = 97, then 97 * 31 + 0 = 3007.
            var result = title?.hashCode() ?: 0
            result = result * 31 + description.hashCode()
            result = result * 31 + (trackingInfo?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "IconTooltipItemDTO(title=$title, description=$description, trackingInfo=$trackingInfo)"
    }
}
