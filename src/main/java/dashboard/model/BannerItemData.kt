/*
 * Holds one dashboard banner's title, plain-text message, severity and id as a list item, not
 * draggable by default.
 */
package dashboard.model

import android.support.v4.media.DashboardListItem

import app.core.time.UiText

import ru.renlero.seller.dashboard.master.presentation.model.BannerSeverity

data class BannerItemData(
    val title: String?,
    val message: UiText.PlainText,
    val severity: BannerSeverity,
    val id: String,
    val isDraggable: Boolean = false,
) : DashboardListItem()
