/*
 * Lists the fifteen actions a MenuItem can name in its action field; each item carries exactly
 * one.
 */
package ru.renlero.seller.menuScreen.presentation.model

enum class MenuItemAction {
    SCANNER,
    RETURNS,
    SUPPLIES,
    ADVERTISING_CAMPAIGNS,
    PROMOS,
    DISCOUNT_REQUESTS,
    REVIEWS_AND_QUESTIONS,
    CREDIT,
    BUSINESS_ACCOUNT,
    LANGUAGE,
    NOTIFICATION_SETTINGS,
    FEEDBACK,
    UNIVERSITY,
    KNOWLEDGE_BASE,
    LEGAL,
}
