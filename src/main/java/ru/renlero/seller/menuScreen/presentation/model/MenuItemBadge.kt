/*
 * Closed set of badge kinds for a MenuItem: an Int counter, a language value, or None, distinct
 * from a null badge.
 */
package ru.renlero.seller.menuScreen.presentation.model

import ru.renlero.seller.localization.api.domain.model.AppLanguageVO

sealed class MenuItemBadge {
    data class Counter(val counter: Int) : MenuItemBadge()
    data class LanguageInfo(val language: AppLanguageVO) : MenuItemBadge()
    object None : MenuItemBadge()
}
