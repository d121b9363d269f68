/*
 * Supplies fixed menu preview data: a template menu item and a menu state built from its copies.
 */
package menu.preview

import app.core.time.UiText
import ru.renlero.seller.localization.api.domain.model.AppLanguageVO
import ru.renlero.seller.menuScreen.presentation.MenuViewState
import ru.renlero.seller.menuScreen.presentation.model.MenuItem
import ru.renlero.seller.menuScreen.presentation.model.MenuItemAction
import ru.renlero.seller.menuScreen.presentation.model.MenuItemBadge
import ru.renlero.seller_app.R

object MenuPreviewData {



    val creditItem = MenuItem(
        action = MenuItemAction.CREDIT,
        iconResId = R.drawable.ic_m_bank,
        titleRes = R.string.menu_language,
        isActive = true,
        badge = null
    )
    /**
     * Sample account fields and a nine-item menu: four variants, then five plain copies.
     */
    val profile: MenuViewState = MenuViewState(
        accountName = UiText.PlainText("Иван Тестов"),
        accountEmail = "user@mail.example",
        companyName = "Тестов Групп",
        menuItems =  buildList {
            // Each copy changes one field of the template, covering the inactive state and three
            // badge kinds.
            add(creditItem.copy(isActive = false))
            add(creditItem.copy(badge = MenuItemBadge.Counter(99)))
            add(creditItem.copy(badge = MenuItemBadge.LanguageInfo(AppLanguageVO.TURKISH)))
            add(creditItem.copy(badge = MenuItemBadge.None))
            // Adds five unchanged active items with no badge.
            repeat(5) { add(creditItem) }
        }
    )
}
