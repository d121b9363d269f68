/*
 * Defines the fixed set of learning-widget cards as enum constants. Each constant bundles a title
 * and body string resource, an image drawable, and the customizable URL the card links to.
 * Iterating the enum yields the cards in declaration order.
 */
package ru.renlero.seller.dashboard.core.presentation.dashboard.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller_app.R

import urls.CustomizableUrl

internal enum class LearningWidgetData(
    @StringRes val titleResId: Int,
    @StringRes val textResId: Int,
    @DrawableRes val imgResId: Int,
    val link: CustomizableUrl
) {
    /**
     * This card links to the release variant of the university URL in AppUrls.
     */
    OZON_UNIVERSITY(
        titleResId = R.string.dashboard_learning_widget_ozon_university_title,
        textResId = R.string.dashboard_learning_widget_ozon_university_text,
        imgResId = R.drawable.dashboard_learning_widget_ozon_university,
        link = AppUrls.OZON_UNIVERSITY_RELEASE
    ),
    KNOWLEDGE_BASE(
        titleResId = R.string.dashboard_learning_widget_knowledge_base_title,
        textResId = R.string.dashboard_learning_widget_knowledge_base_text,
        imgResId = R.drawable.learning_widget_knowledge_base,
        link = AppUrls.OZON_KNOWLEDGE_BASE_LINK
    ),
    /**
     * Changing the order of these constants changes the order in which the cards come out when
     * iterating the enum.
     */
    WEBINARS(
        titleResId = R.string.dashboard_learning_widget_webinars_title,
        textResId = R.string.dashboard_learning_widget_webinars_text,
        imgResId = R.drawable.ozon_webinars_logo,
        link = AppUrls.OZON_WEBINARS_LINK
    ),
}
