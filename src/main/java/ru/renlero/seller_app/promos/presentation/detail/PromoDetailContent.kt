/*
 * Renders the promo detail screen from a fixed, fully filled state rather than loaded data, with
 * an action handler that does nothing. The state holds one promo with two colored tags, one
 * category with two options, and two condition groups with the same two conditions each.
 */
package ru.renlero.seller_app.promos.presentation.detail

import androidx.compose.runtime.Composable
import colors.ColorUtils
import promo.PromoCategory
import promo.PromoCondition
import promo.PromoConditionGroup
import promo.PromoInfo
import promo.PromoOption
import promo.PromoTag

val promoDetailContent = @Composable {
    // The state passes null for isEnableButtonVisible and empty strings for one option value and
    // for the last two fields of every condition; onAction is empty.
    PromoDetailScreen(
        state = PromoDetailState(
            promoInfo = PromoInfo(
                id = 1,
                name = "Подарки - с глубокими скидками и маленькими ценами",
                promoTags = listOf(
                    PromoTag(ColorUtils.parseHex("#5B51DE"), "Скидка", null),
                    PromoTag(ColorUtils.parseHex("#10C44C"), "Купон", null),
                ),
                period = "27 января 2022, 00:00 — 27 февраля 2022, 23:59 (32\u00a0дня)",
                description = "В акции могут участвовать товары, которые подходят под условия и есть на складе.",
                categories = listOf(
                    PromoCategory(
                        name = "Все категории",
                        options = listOf(
                            PromoOption("Идентификатор продавца", "value"),
                            PromoOption("Красота товаров", "")
                        )
                    )
                ),
                isEnableButtonVisible = null,
                conditionGroups = listOf(
                    PromoConditionGroup(
                        conditions = listOf(
                            PromoCondition("[339] Ожидаемый доход с клиента за последующие 100 дней", "", ""),
                            PromoCondition("[38] Как сильно надо бороться за клиента = 6", "", ""),
                        )
                    ),
                    PromoConditionGroup(
                        conditions = listOf(
                            PromoCondition("[339] Ожидаемый доход с клиента за последующие 100 дней", "", ""),
                            PromoCondition("[38] Как сильно надо бороться за клиента = 6", "", ""),
                        )
                    )
                )
            )
        ),
        onAction = {}
    )
}
