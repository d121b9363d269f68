/*
 * Holds fixed sample data for previews of the promo detail screen. highlights is a standalone list
 * of three items. promoDetailInfo builds one full PromoDetailInfoVO. promoDetailState wraps that
 * info in a PromoDetailViewState that is not loading. Nothing here is computed; every value is a
 * literal.
 */
package promo.preview

import androidx.compose.ui.graphics.Color
import app.core.time.UiText
import ru.renlero.seller.promos.common.data.model.request.ActionType
import ru.renlero.seller.promos.common.presentation.model.PromoBadgeVO
import ru.renlero.seller.promos.detail.master.presentation.PromoDetailViewState
import ru.renlero.seller.promos.detail.master.presentation.model.PromoDetailInfoVO
import ru.renlero.seller.promos.detail.master.presentation.model.PromoHighlightsItem
import ru.renlero.seller.promos.detail.master.presentation.model.PromoParameterVO

object PromoDetailPreview {

    /**
     * Each PromoHighlightsItem takes three arguments by position: a list of labels, a list of
     * PromoParameterVO name-value pairs and a summary string. The summary is written by hand, not
     * built from the lists, so editing a list does not change it.
     */
    val highlights = listOf(
        PromoHighlightsItem(
            listOf("Аптека", "Красота и здоровье", "Одежда", "Аксессуары"),
            listOf(PromoParameterVO("Идентификатор продавца", "value"), PromoParameterVO("Красота товаров", "")),
            "Аптека, Красота и здоровье, Одежда, Аксессуары, Автотовары"
        ),
        PromoHighlightsItem(
            listOf("Одежда, обувь и аксессуары"),
            listOf(PromoParameterVO("Маркетплейс товары", "value")),
            "Маркетплейс товары"
        ),
        PromoHighlightsItem(
            listOf("Аптека"),
            listOf(PromoParameterVO("Идентификатор продавца", "value")),
            "Аптека"
        )
    )

    val promoDetailInfo = PromoDetailInfoVO(
        id = 1,
        name = "Подарки - с глубокими скидками и маленькими ценами",
        type = ActionType.DISCOUNT,
        typeText = listOf(PromoBadgeVO(Color.Red, "Скидка"), PromoBadgeVO(Color.White, "Купон")),
        cashback = false,
        params = UiText.PlainText("27 января 2022, 00:00 — 27 февраля 2022, 23:59 (32\u00A0дня)"),
        assortment = "В акции могут участвовать товары, которые подходят под условия и есть на складе.",
        botInfo = UiText.PlainText("Редактировать ассортимент уже нельзя, но можно: снижать цены;"),
        itemsToCollapse = listOf(
            PromoHighlightsItem(
                listOf("Все категории"),
                listOf(
                    PromoParameterVO("Идентификатор продавца", "value"),
                    PromoParameterVO("Красота товаров", "")
                ), "Идентификатор продавца, Красота товаров"
            )
        ),
        inactiveTime = UiText.PlainText("Список товаров можно редактировать до 1 сентября 2022, 23:59:59 (МСК)"),
        showRejectedProducts = null,
        canAutoExclude = false,
        cursorSupport = true,
        startDate = "2022-09-29T13:23:38.912Z",
        endDate = "2022-09-30T13:23:38.912Z"
    )

    /**
     * This reads promoDetailInfo, so it must stay declared after it, because object properties are
     * initialized in declaration order. itemsToCollapse is null here, while info carries its own
     * one-item list.
     */
    val promoDetailState = PromoDetailViewState(
        isLoading = false,
        isParandjaLoading = false,
        info = promoDetailInfo,
        itemsToCollapse = null
    )
}
