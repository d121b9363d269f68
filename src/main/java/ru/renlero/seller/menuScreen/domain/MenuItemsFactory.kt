/*
 * Turns the app language and the registration result into the list of menu rows. Feature toggles
 * are read inside create, so a change to a toggle shows only the next time the list is built.
 * Registration affects only the rows made through companyItem.
 */
package ru.renlero.seller.menuScreen.domain

import app.util.ViewUtils.isFeatureEnabled
import ru.renlero.seller.calviLor.api.core.GrowthFeatureFlags
import ru.renlero.seller.localization.api.domain.model.AppLanguageVO
import ru.renlero.seller.menuScreen.presentation.model.MenuItem
import ru.renlero.seller.menuScreen.presentation.model.MenuItemAction
import ru.renlero.seller.menuScreen.presentation.model.MenuItemBadge
import ru.renlero.seller.operationsStream.api.core.OperationsFeatureFlags
import ru.renlero.seller_app.R

/**
 * Builds the menu's sections in the order of [MenuItemAction]. A section behind a feature toggle
 * is listed only while the toggle is on; the company's sections (scanner, returns, supplies,
 * advertising, promos, discount requests, reviews) stay inactive until the company's registration is complete. The language
 * section shows the app language as its badge.
 */
class MenuItemsFactory {

    /**
     * Each call builds a new list in the order of the add calls below. With every toggle off the
     * list has 7 rows: scanner, language, notification settings, feedback, university, knowledge
     * base and legal. With every toggle on it has 15.
     */
    fun create(language: AppLanguageVO, isRegistrationComplete: Boolean): List<MenuItem> = buildList {
        // The scanner is a company section with no toggle, so it is listed on every call and is
        // inactive while registration is incomplete.
        add(companyItem(MenuItemAction.SCANNER, R.drawable.ic_m_scanner, R.string.menu_scanner, isRegistrationComplete))
        if (isFeatureEnabled(OperationsFeatureFlags.RETURNS_LT_TOGGLE)) {
            add(companyItem(MenuItemAction.RETURNS, R.drawable.ic_m_back, R.string.returns_list_title, isRegistrationComplete))
        }
        if (isFeatureEnabled(OperationsFeatureFlags.SUPPLIES_LT_TOGGLE)) {
            add(companyItem(MenuItemAction.SUPPLIES, R.drawable.ic_m_cart, R.string.supplies_list_title, isRegistrationComplete))
        }
        if (isFeatureEnabled(GrowthFeatureFlags.ADVERTISING_CAMPAIGNS)) {
            add(companyItem(MenuItemAction.ADVERTISING_CAMPAIGNS, R.drawable.ic_m_star_circle, R.string.adv_campaigns_title, isRegistrationComplete))
        }
        if (isFeatureEnabled(GrowthFeatureFlags.PROMOS)) {
            add(companyItem(MenuItemAction.PROMOS, R.drawable.ic_m_rubles, R.string.promos_title, isRegistrationComplete))
        }
        if (isFeatureEnabled(GrowthFeatureFlags.DISCOUNT_REQUESTS)) {
            add(companyItem(MenuItemAction.DISCOUNT_REQUESTS, R.drawable.ic_m_edit_price, R.string.menu_discount_requests, isRegistrationComplete))
        }
        if (isFeatureEnabled(GrowthFeatureFlags.REVIEWS_AND_QUESTIONS)) {
            add(companyItem(MenuItemAction.REVIEWS_AND_QUESTIONS, R.drawable.ic_m_review, R.string.menu_reviews, isRegistrationComplete))
        }
        // Credit and business account are built without isRegistrationComplete, so they look the
        // same whatever the registration state.
        if (isFeatureEnabled(GrowthFeatureFlags.CREDIT)) {
            add(MenuItem(MenuItemAction.CREDIT, R.drawable.ic_m_bank, R.string.credit_title))
        }
        if (isFeatureEnabled(GrowthFeatureFlags.BUSINESS_ACCOUNT)) {
            add(MenuItem(MenuItemAction.BUSINESS_ACCOUNT, R.drawable.ic_m_hotel, R.string.menu_business_account))
        }
        // The badge carries the language passed in, so a newly picked language appears only after
        // create runs again.
        add(
            MenuItem(
                action = MenuItemAction.LANGUAGE,
                iconResId = R.drawable.ic_m_settings,
                titleRes = R.string.menu_language,
                badge = MenuItemBadge.LanguageInfo(language),
            )
        )
        // None of the remaining rows has a toggle or a registration check.
        add(MenuItem(MenuItemAction.NOTIFICATION_SETTINGS, R.drawable.ic_s_bell, R.string.menu_notification_settings))
        add(MenuItem(MenuItemAction.FEEDBACK, R.drawable.ic_m_support_line, R.string.feedback_title))
        add(MenuItem(MenuItemAction.UNIVERSITY, R.drawable.ic_m_education_24, R.string.menu_ozon_university))
        add(MenuItem(MenuItemAction.KNOWLEDGE_BASE, R.drawable.ic_m_circle_question, R.string.menu_knowledge_base))
        add(MenuItem(MenuItemAction.LEGAL, R.drawable.ic_m_info, R.string.menu_legal))
    }

    /**
     * Copies the registration result straight into isActive, which the items delegate checks on
     * tap before opening the section.
     */
    private fun companyItem(action: MenuItemAction, iconResId: Int, titleRes: Int, isRegistrationComplete: Boolean) =
        MenuItem(action = action, iconResId = iconResId, titleRes = titleRes, isActive = isRegistrationComplete)
}
