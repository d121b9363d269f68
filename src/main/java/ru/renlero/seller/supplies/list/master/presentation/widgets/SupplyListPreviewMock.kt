/*
 * Builds fixed sample data for the supply list screen's previews. It defines a filter row, four
 * supply cards that differ in status badge, timer badge and identifiers, and whole-screen view
 * states for content, generic error, network error and loading. The cards flow into
 * supplyItemsPage, which wraps each one as a PaginationItem.Item and feeds contentViewState. The
 * three full-screen states share empty filters and a default ComposePaginationState, so only their
 * mode tells them apart. The helper functions take any card list and either append a loading or
 * error footer item or mark that no further page exists, so previews can show each footer state.
 */
package ru.renlero.seller.supplies.list.master.presentation.widgets

import pagination.ComposePaginationState
import pagination.PaginationItem
import ru.renlero.seller.supplies.list.master.presentation.SupplyListViewState
import ru.renlero.seller.supplies.list.master.presentation.model.SuppliesBadgeVO
import ru.renlero.seller.supplies.list.master.presentation.model.SuppliesFilterItemVO
import ru.renlero.seller.supplies.list.master.presentation.model.SuppliesItemVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonSemanticColors
import app.core.time.ColorSpec
import app.core.time.UiText

/**
 * Only the first entry is selected, so the filter row renders one active status and four inactive
 * ones.
 */
internal val supplyStatuses = listOf(
    SuppliesFilterItemVO(name = "Новые", selected = true),
    SuppliesFilterItemVO(name = "Подготовка", selected = false),
    SuppliesFilterItemVO(name = "Транзит", selected = false),
    SuppliesFilterItemVO(name = "Согласование актов", selected = false),
    SuppliesFilterItemVO(name = "Архив", selected = false)
)

/**
 * This card omits supplyId, timerBadge, supplyNumber and creationDate, so it shows the card with
 * whatever defaults SuppliesItemVO gives those parameters. articlesUnits joins three parts: an
 * articles plural, a literal comma separator and a units plural. Each PluralText gets the same
 * count twice, 3 for articles and 1 for units, so both numeric arguments agree whichever of them
 * picks the plural form.
 */
private val supplyNeutral = SuppliesItemVO(
    statusBadge = SuppliesBadgeVO(
        title = UiText.PlainText("Согласование отгрузки"),
        badgeColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlWarning),
        textColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlWarningPale)
    ),
    articlesUnits = UiText.CompositeText(
        listOf(
            UiText.PluralText(
                R.plurals.supplies_item_articles_plural,
                3,
                3
            ),
            UiText.PlainText(", "),
            UiText.PluralText(
                R.plurals.supplies_item_unit_plural,
                1,
                1
            )
        )
    ),
    shipmentDate = UiText.PlainText("07.05.2023, 18:00-19:00"),
    shipmentPoint = UiText.PlainText("СЦ_НОВЫЙ_УРЕНГОЙ_ЖЕЛЕЗНОДОРОЖНАЯ_3PL")
)

/**
 * This card has the same text as the neutral one but sets every optional field, including a timer
 * badge in negative text colors. It shares supplyId and supplyNumber with supplyGoodItem, and the
 * page below repeats every card three times, so identifiers in the preview list are not unique.
 */
private val supplyAlmostBadItem = SuppliesItemVO(
    supplyId = "322",
    statusBadge = SuppliesBadgeVO(
        title = UiText.PlainText("Заполнение данных"),
        badgeColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlWarning),
        textColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlWarningPale),
    ),
    timerBadge = SuppliesBadgeVO(
        title = UiText.PlainText("3 ч."),
        badgeColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimaryNegative),
        textColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
    ),
    supplyNumber =  "45234",
    creationDate = "22.06.1995",
    articlesUnits = UiText.CompositeText(
        listOf(
            UiText.PluralText(
                R.plurals.supplies_item_articles_plural,
                3,
                3
            ),
            UiText.PlainText(", "),
            UiText.PluralText(
                R.plurals.supplies_item_unit_plural,
                1,
                1
            )
        )
    ),
    shipmentDate = UiText.PlainText("07.05.2023, 18:00-19:00"),
    shipmentPoint = UiText.PlainText("СЦ_НОВЫЙ_УРЕНГОЙ_ЖЕЛЕЗНОДОРОЖНАЯ_3PL")
)

/**
 * This card pairs a fresh-toned status badge with a timer badge drawn in primary text and
 * background colors. That contrasts with the negative-toned timer on supplyAlmostBadItem.
 */
private val supplyGoodItem = SuppliesItemVO(
    supplyId = "322",
    statusBadge = SuppliesBadgeVO(
        title = UiText.PlainText("Готов к отгрузке"),
        badgeColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlFresh),
        textColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlFreshPale),
    ),
    timerBadge = SuppliesBadgeVO(
        title = UiText.PlainText("20 д."),
        badgeColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimary),
        textColor = ColorSpec.ThemedColor(OzonSemanticColors::ozBgPrimary),
    ),
    supplyNumber =  "45234",
    creationDate = "22.06.1995",
    articlesUnits = UiText.CompositeText(
        listOf(
            UiText.PluralText(
                R.plurals.supplies_item_articles_plural,
                3,
                3
            ),
            UiText.PlainText(", "),
            UiText.PluralText(
                R.plurals.supplies_item_unit_plural,
                1,
                1
            )
        )
    ),
    shipmentDate = UiText.PlainText("07.05.2023, 18:00-19:00"),
    shipmentPoint = UiText.PlainText("СЦ_НОВЫЙ_УРЕНГОЙ_ЖЕЛЕЗНОДОРОЖНАЯ_3PL")
)

/**
 * This card uses negative control colors for the status badge. Like supplyNeutral, it leaves the
 * timer badge and identifiers unset.
 */
private val supplyBadItem = SuppliesItemVO(
    statusBadge = SuppliesBadgeVO(
        title = UiText.PlainText("Отказано в приемке"),
        badgeColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlNegative),
        textColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlNegativePale)
    ),
    articlesUnits = UiText.CompositeText(
        listOf(
            UiText.PluralText(
                R.plurals.supplies_item_articles_plural,
                3,
                3
            ),
            UiText.PlainText(", "),
            UiText.PluralText(
                R.plurals.supplies_item_unit_plural,
                1,
                1
            )
        )
    ),
    shipmentDate = UiText.PlainText("07.05.2023, 18:00-19:00"),
    shipmentPoint = UiText.PlainText("СЦ_НОВЫЙ_УРЕНГОЙ_ЖЕЛЕЗНОДОРОЖНАЯ_3PL")
)

/**
 * The list holds twelve entries: the four cards in a fixed order, repeated three times, so the
 * content preview has enough rows to scroll. Every entry is a plain Item with no loading or error
 * footer, and hasNextPage keeps its default.
 */
internal val supplyItemsPage = ComposePaginationState(
    items = listOf(
        supplyNeutral, supplyAlmostBadItem, supplyBadItem, supplyGoodItem,
        supplyNeutral, supplyAlmostBadItem, supplyBadItem, supplyGoodItem,
        supplyNeutral, supplyAlmostBadItem, supplyBadItem, supplyGoodItem
    )
        .map { PaginationItem.Item(it) }
)

/**
 * Unlike the other values here, this one has no internal modifier, so it is visible outside the
 * module.
 */
val contentViewState = SupplyListViewState(
    filters = supplyStatuses,
    paginationState = supplyItemsPage,
    mode = SupplyListViewState.Mode.Content
)

/**
 * Empty filters and an empty pagination state. This state and the next two differ only in mode.
 */
internal val fullErrorViewState = SupplyListViewState(
    filters = listOf(),
    paginationState = ComposePaginationState(),
    mode = SupplyListViewState.Mode.FullError
)

/**
 * Same empty data as fullErrorViewState; only the mode is FullNetworkError.
 */
internal val fullNetworkErrorViewState = SupplyListViewState(
    filters = listOf(),
    paginationState = ComposePaginationState(),
    mode = SupplyListViewState.Mode.FullNetworkError
)

/**
 * Same empty data again, with the FullLoading mode.
 */
internal val fullLoadingViewState = SupplyListViewState(
    filters = listOf(),
    paginationState = ComposePaginationState(),
    mode = SupplyListViewState.Mode.FullLoading
)

/**
 * The list previews' rows: the preview page's items.
 */
internal val supplyItemsPreview: List<SuppliesItemVO> =
    listOf(supplyNeutral, supplyAlmostBadItem, supplyBadItem, supplyGoodItem)

/** The rows followed by a page being loaded. */
internal fun previewPaginationStateLoading(items: List<SuppliesItemVO>) =
    ComposePaginationState(items = items.map { PaginationItem.Item(it) } + PaginationItem.LoadingItem())

/** The rows followed by a failed page. */
internal fun previewPaginationStateError(items: List<SuppliesItemVO>) =
    ComposePaginationState(
        items = items.map { PaginationItem.Item(it) } +
            PaginationItem.ErrorItem(UiText.ResourceText(R.string.error_unknown_popup_message))
    )

/** The rows followed by a page that failed for want of a connection. */
internal fun previewPaginationStateNetworkError(items: List<SuppliesItemVO>) =
    ComposePaginationState(
        items = items.map { PaginationItem.Item(it) } +
            PaginationItem.ErrorItem(UiText.ResourceText(R.string.error_no_connection_popup_message))
    )

/** The rows, all pages loaded. */
internal fun previewPaginationStateSuccess(items: List<SuppliesItemVO>) =
    ComposePaginationState(items = items.map { PaginationItem.Item(it) }, hasNextPage = false)

/** One supply card, with both badges. */
@androidx.compose.runtime.Composable
internal fun suppliesItemPreview() {
    // Uses the one card with both badges and all identifiers set, so a single preview shows every
    // field of the row.
    SuppliesItem(suppliesItem = supplyAlmostBadItem)
}
