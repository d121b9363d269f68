/*
 * Fixed promo sample values, built once as properties of a singleton object, covering an available
 * tab screen and promos in participating, ended and available states. Every promo item here comes
 * from PromoItem's secondary constructor, so each has id 1 and the same title. All four items
 * reuse the shared badge list.
 */
package app.promo2

import androidx.compose.ui.graphics.Color
import app.core.time.UiText
import pagination.ComposePaginationState
import pagination.PaginationItem
import ru.renlero.seller.promos.common.presentation.model.PromoBadgeVO
import ru.renlero.seller.promos.list.presentation.PromoListViewState
import ru.renlero.seller.promos.list.presentation.PromoTabViewState
import ru.renlero.seller_app.R

object PromoSamples {
    /**
     * Two badges, red and blue, shared by every sample item below.
     */
    val promoBadges =
        listOf(
            PromoBadgeVO(
                Color.Red,
                "Скидка"
            ),
            PromoBadgeVO(
                Color.Blue,
                "Купон"
            )
        )
    /**
     * List screen state filling only the available tab; its pagination holds one promo item, then
     * a loading item and an error item, giving one of each of these three row kinds.
     */
    val promosScreen =
        PromoListViewState(
            tabAvailable = PromoTab.PromoTabAvailable(
                state = PromoTabViewState(
                    paginationState = ComposePaginationState(
                        items = listOf<PaginationItem<PromoItem>>(
                            PaginationItem.Item(
                                PromoItem(
                                    subTitle = UiText.PlainText("27.01.22 - 27.02.22"),
                                    isParticipated = true,
                                    decorationUrl = null,
                                    labels = promoBadges,
                                    additionalInfo = PromoAdditionalInfo(
                                        title = UiText.PlainText("Участвует"),
                                        subtitle = UiText.PlainText("20 товаров"),
                                        icon = R.drawable.ic_core_m_collection
                                    )
                                )
                            ),

                            PaginationItem.LoadingItem(),
                            PaginationItem.ErrorItem("error")

                        )
                    )
                )
            )
        )

    /**
     * Participating promo whose extra info uses the clock icon; isEnded keeps its false default.
     */
    val participatingPromo =
        PromoItem(
            subTitle = UiText.PlainText("27.01.22 - 27.02.22"),
            isParticipated = true,
            decorationUrl = null,
            labels = promoBadges,
            additionalInfo = PromoAdditionalInfo(
                title = UiText.PlainText("Редактировать товары можно было до"),
                subtitle = UiText.PlainText("20 января"),
                icon = R.drawable.ic_m_clock
            ),

            )

    /**
     * Same dates and badges as above, but with isEnded set to true.
     */
    val endedPromo =
        PromoItem(
            subTitle = UiText.PlainText("27.01.22 - 27.02.22"),
            isParticipated = true,
            decorationUrl = null,
            labels = promoBadges,
            additionalInfo = PromoAdditionalInfo(
                title = UiText.PlainText("Участвовало"),
                subtitle = UiText.PlainText("20 товаров"),
                icon = R.drawable.ic_core_m_collection
            ),
            isEnded = true
        )

    /**
     * Positional arguments map to subTitle, labels, isParticipated false, decorationUrl and null
     * additionalInfo; isEnded stays false.
     */
    val availablePromo =
        PromoItem(
            UiText.PlainText("27.01.22 - 27.02.22"),
            promoBadges,
            false,
            "https://someurl.ru",
            null
        )
}
