/*
 * Renders PromoItem in three sample states that share one title, date and pair of theme-colored
 * badges. They differ only in brush, reportAvailable, isHighRate and notice. Badge colors come
 * from LocalSemanticColors.current, which can only be read during composition, so each list is
 * built inside its lambda rather than shared at file level.
 */
package ru.renlero.seller_app.promos.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import promomodels.Badge
import promomodels.PromoItemData
import promomodels.PromoNotice
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.LocalSemanticColors

/**
 * Passes no brush, so PromoItem draws with its default. It sets reportAvailable and adds a notice
 * with a date and clock icon.
 */
val PromoItemPreviewDefault: @Composable () -> Unit = {
    val badgeList = listOf(
        Badge(
            color = LocalSemanticColors.current.discountBadge(),
            text = "Скидка",
        ),
        Badge(
            color = LocalSemanticColors.current.couponBadge(),
            text = "Купон",
        )
    )
    PromoItem(
        item = PromoItemData(
            position = 1,
            title = "Подарки - с глубокими скидка...",
            date = "27.01.22 - 27.02.22",
            badges = badgeList,
            reportAvailable = true,
            notice = PromoNotice(
                text = "Редактировать товары можно было до",
                date = "20 января",
                icon = R.drawable.ic_m_clock
            ),
        ),
        onHandleClick = {},
    )
}

/**
 * Turns off the report, drops the notice and supplies a custom brush. The gradient's end x of
 * Float.POSITIVE_INFINITY is resolved by Compose to the drawn width, and both y values are 0. The
 * PromoGradient colors therefore run horizontally across the full item at any size.
 */
val PromoItemPreviewGradient: @Composable () -> Unit = {
    val badgeList = listOf(
        Badge(
            color = LocalSemanticColors.current.discountBadge(),
            text = "Скидка",
        ),
        Badge(
            color = LocalSemanticColors.current.couponBadge(),
            text = "Купон",
        )
    )

    PromoItem(
        brush = Brush.linearGradient(
            PromoGradient.colors.toList(),
            start = Offset(0f, 0f),
            end = Offset(Float.POSITIVE_INFINITY, 0f)
        ),
        item = PromoItemData(
            position = 1,
            title = "Подарки - с глубокими скидка...",
            date = "27.01.22 - 27.02.22",
            badges = badgeList,
            reportAvailable = false,
            notice = null,
        ),
        onHandleClick = {},
    )
}

/**
 * Same data as the default state except that isHighRate is true, so only that flag's effect on
 * PromoItem separates the two.
 */
val PromoItemPreviewSelected: @Composable () -> Unit = {
    val badgeList = listOf(
        Badge(
            color = LocalSemanticColors.current.discountBadge(),
            text = "Скидка",
        ),
        Badge(
            color = LocalSemanticColors.current.couponBadge(),
            text = "Купон",
        )
    )
    PromoItem(
        item = PromoItemData(
            position = 1,
            title = "Подарки - с глубокими скидка...",
            date = "27.01.22 - 27.02.22",
            badges = badgeList,
            reportAvailable = true,
            isHighRate = true,
            notice = PromoNotice(
                text = "Редактировать товары можно было до",
                date = "20 января",
                icon = R.drawable.ic_m_clock
            ),
        ),
        onHandleClick = {},
    )
}
