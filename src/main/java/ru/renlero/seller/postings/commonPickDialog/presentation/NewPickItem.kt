/*
 * One row of the pick list, with optional group header, title, subtitle, badge, date and key, plus
 * a selectable flag.
 */
package ru.renlero.seller.postings.commonPickDialog.presentation

import app.core.time.UiText

data class NewPickItem(
    val stringGroupTitle: String? = null,
    val title: UiText? = null,
    val stringSubTitle: String? = null,
    val stringBadgeTitle: String? = null,
    val localDateHelper: LocalDateHelper? = null,
    val key: String? = null,
    val isSelectable: Boolean = true,

    )
