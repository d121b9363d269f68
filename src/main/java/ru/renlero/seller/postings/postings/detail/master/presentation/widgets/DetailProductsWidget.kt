/*
 * Renders the product block of a posting detail screen with Compose: a header row holding the
 * posting id, tapped to copy it, and the posting sum, then one card per product with optional
 * minus and country controls. DetailProductsWidget reads everything from
 * PostingDetailViewState.content and reports each tap upward as a PostingDetailEvent through
 * onAction, so the widget holds no state of its own and redraws only when a new state arrives.
 * Both previews wrap the widget in a themed, scrollable column and feed it the fixed previewState
 * with a no-op action handler.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.core.time.UiText
import app.posting.detail.PostingDetailProductItem
import app.posting.detail.PostingDetailTopContent
import app.posting.detail.PostingDetailVO
import ru.renlero.seller.postings.postings.common.presentation.model.ManufactureCountryVO
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO
import ru.renlero.seller.postings.postings.common.presentation.vo.WarehouseTypeVO
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailEvent
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailEvent.OnPostingNumberCopyClicked
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailEvent.GoToProductDetails
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailEvent.OnChooseCountry
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailEvent.OnMinusButtonClicked
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonSecondary
import ru.renlero.uikit.widgets.DrawableIcon
import ru.renlero.uikit.widgets.HintDropDownSimple
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.rowSpacerWidth

/**
 * The caller's modifier is applied only to the inner padded column and not to the outer background
 * column, so padding passed in narrows the content while the background still spans the full
 * width.
 */
@Composable
fun DetailProductsWidget(
    modifier: Modifier = Modifier,
    state: PostingDetailViewState?,
    onAction: (PostingDetailEvent) -> Unit,
) {
    // The elvis return leaves the composable before any layout is emitted, so a null state or a
    // state without content takes up no space at all rather than showing an empty header.
    val detail = state?.content ?: return
    Column(
        Modifier
            .fillMaxWidth()
            .background(color = OzonTheme.colors.ozBcgPrimary)
            .semantics(mergeDescendants = false) {
                testTag = "detail_products_widget"
            },
    ) {
        columnSpacerHeight(16.dp)
        Column(modifier.padding(horizontal = 16.dp)) {
            // SpaceBetween puts the copy group at the start and the sum at the end; neither side
            // has a weight, so a long id and a long sum share the row width as measured.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // clip comes before clickable so the press ripple follows the 4 dp rounded
                // corners; the icon and the id text form a single tap target that sends the
                // posting id with the copy event.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .clickable {
                            onAction(OnPostingNumberCopyClicked(detail.postingId))
                        },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // contentDescription is null because the text beside it already carries the
                    // id; the 8 dp vertical padding sets the row height, and the sum text on the
                    // right uses the same top and bottom padding so both line up.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_m_copy),
                        contentDescription = null,
                        modifier = Modifier.padding(vertical = 8.dp),
                        tint = OzonTheme.colors.ozTextAction,
                    )
                    rowSpacerWidth(12.dp)
                    Text(
                        text = detail.postingId,
                        color = OzonTheme.colors.ozTextAction,
                        style = OzonTheme.typography.bodyLBold,
                    )
                }
                Text(
                    text = detail.postingSum,
                    modifier = Modifier.padding(top = 8.dp, end = 4.dp, bottom = 8.dp),
                    color = OzonTheme.colors.ozTextPrimary,
                    style = OzonTheme.typography.bodyLBold,
                )
            }
            columnSpacerHeight(8.dp)
            Divider(color = colorResource(id = R.color.lightMoon))
            // Each product contributes 12 dp above its card, the card, an optional country section
            // and 12 dp below, so two consecutive products are separated by 24 dp of space.
            for (product in detail.products) {
                columnSpacerHeight(12.dp)
                Box(modifier = Modifier.fillMaxWidth()) {
                    // The card is filled through four slots: the clickable article at the bottom,
                    // quantity and price on the left, the title on top and the minus button on the
                    // right.
                    NewArticleStepperSquare(
                        bottomContent = {
                            Text(
                                text = product.article,
                                modifier = Modifier
                                    .padding(bottom = 12.dp)
                                    .clickable {
                                        // Only the article text opens the product details, not the
                                        // whole card, and the event carries the product id.
                                        onAction(GoToProductDetails(product.id))
                                    },
                                color = OzonTheme.colors.ozCtrlPrimary,
                                style = OzonTheme.typography.bodyM,
                            )
                        },
                        leftContent = {
                            Row {
                                // The quantity prefix appears only for more than one unit. For
                                // example, quantity 3 is formatted through the postfix string
                                // resource before the price, while quantity 1 (or zero) shows the
                                // price alone.
                                if (product.quantity > 1) {
                                    Text(
                                        text = stringResource(
                                            id = R.string.posting_product_quantity_postfix,
                                            product.quantity,
                                        ),
                                        modifier = Modifier.padding(end = 8.dp),
                                        color = OzonTheme.colors.ozTextSecondary,
                                        style = OzonTheme.typography.bodyLBold,
                                    )
                                }
                                Text(
                                    text = product.price,
                                    modifier = Modifier.padding(end = 4.dp),
                                    color = OzonTheme.colors.ozTextPrimary,
                                    style = OzonTheme.typography.bodyLBold,
                                )
                            }
                        },
                        topContent = {
                            Text(
                                text = product.title,
                                modifier = Modifier.padding(end = 8.dp, bottom = 2.dp),
                                color = OzonTheme.colors.ozTextPrimary,
                                style = OzonTheme.typography.bodyL,
                            )
                        },
                        rightContent = {
                            if (detail.isPartialButtonVisible) {
                                // Visibility comes from the posting-level flag, so the minus
                                // button is shown on every product or on none; each button's event
                                // carries its own product id.
                                AppButtonSecondary(
                                    Modifier.padding(vertical = 12.dp),
                                    true,
                                    iconRes = R.drawable.ic_s_minus,
                                    onClick = {
                                        onAction(OnMinusButtonClicked(product.id))
                                    },
                                )
                            }
                        },
                    )
                }
                // Spacing around the country dropdown depends on the minus button flag. With the
                // button visible it is 4 dp above and 12 dp below, followed by the 12 dp trailing
                // gap. Without it, it is 12 dp above and only the 12 dp trailing gap below.
                if (product.isCountryNeeded) {
                    if (detail.isPartialButtonVisible) {
                        columnSpacerHeight(4.dp)
                    } else {
                        columnSpacerHeight(12.dp)
                    }
                    // A chosen country name is shown as the text; when manufactureCountry is null
                    // the text is null and the hint string is shown in its place.
                    HintDropDownSimple(
                        modifier = Modifier.semantics(mergeDescendants = false) {
                            // This tag is reachable from tests only because the outer column keeps
                            // its descendants unmerged.
                            testTag = "posting_detail_country_dropdown"
                        },
                        text = product.manufactureCountry?.name,
                        hint = stringResource(id = R.string.postings_choose_country_button_choose),
                        icon = if (product.manufactureCountry == null) {
                            DrawableIcon.ChevronRight
                        } else {
                            DrawableIcon.Empty
                        },
                        iconTint = OzonTheme.colors.ozTextPrimary,
                        onClick = {
                            if (product.manufactureCountry == null) {
                                // The event is sent only when no country is set yet, so a country
                                // that is already chosen cannot be changed from this dropdown.
                                onAction(OnChooseCountry(product.id))
                            }
                        },
                    )
                    if (detail.isPartialButtonVisible) {
                        columnSpacerHeight(12.dp)
                    }
                }
                // The trailing gap after each product is always added, whether or not the country
                // section was drawn.
                columnSpacerHeight(12.dp)
            }
            // After the last product an extra 8 dp closes the block inside the padded column.
            columnSpacerHeight(8.dp)
        }
    }
}

/**
 * The full-width preview scrolls vertically so that every product card in previewState can be
 * viewed.
 */
@Preview
@Composable
fun DetailProductsWidgetPreview() {
    OzonTheme {
        Column(
            Modifier
                .fillMaxWidth()
                .verticalScroll(state = rememberScrollState())
                .background(color = OzonTheme.colors.ozBcgSecondary),
            verticalArrangement = Arrangement.SpaceEvenly,
        ) {
            // onAction is a no-op, so taps in the preview emit events that go nowhere.
            DetailProductsWidget(
                state = previewState,
                onAction = {},
            )
        }
    }
}

@Preview
@Composable
fun DetailProductsWidgetPreview320() {
    OzonTheme {
        Column(
            Modifier
                .fillMaxWidth()
                .width(320.dp)
                .verticalScroll(state = rememberScrollState())
                .background(color = OzonTheme.colors.ozBcgSecondary),
            verticalArrangement = Arrangement.SpaceEvenly,
        ) {
            // It uses the same previewState, so the only difference between the two previews is
            // the wrapping column's modifier chain.
            DetailProductsWidget(
                state = previewState,
                onAction = {},
            )
        }
    }
}

/** The previews' posting: two products of the same article, the first still needing its country. */
private val previewState = PostingDetailViewState(
    content = PostingDetailVO(
        isCountryNeeded = true,
        isGtdNeeded = false,
        isRnptNeeded = false,
        orderId = "0101010101-0101",
        postingDetailTopContentVO = PostingDetailTopContent(
            acceptanceDateTitleText = UiText.EMPTY,
            acceptanceDateValue = "",
            acceptanceTimeValue = "",
            deadlineValue = null,
            changeStatusTitleText = null,
            isExpress = false,
            methodTitle = null,
            serviceTitle = null,
            statusTitle = PostingStatusVO.AWAITING_PACKAGING,
            statusTitleText = UiText.EMPTY,
            warehouseNameValue = null,
            deadlineTitleText = UiText.EMPTY,
            deadlineDateValue = null,
            deliveringDateTitleText = UiText.EMPTY,
            deliveringDateValue = null,
            trackingNumberValue = null,
            cancellationDateTitleText = UiText.EMPTY,
            cancellationDateValue = null,
            cancelReasonTitleText = UiText.EMPTY,
            cancelReasonValue = null,
            cancellationInitiatorTitleText = UiText.EMPTY,
            cancellationInitiatorValue = null,
        ),
        postingId = "01010101010101010101011",
        postingSum = "2 123 P",
        products = listOf(true, false).map { isCountryNeeded ->
            PostingDetailProductItem(
                soldaRen = emptyList(),
                id = "product_id",
                isCountryNeeded = isCountryNeeded,
                isGtdNeeded = false,
                isMandatoryMarkNeeded = false,
                isRnptNeeded = false,
                price = "1 234,52 RUB",
                quantity = 1,
                title = "Детское кружево в берцовой кости",
                article = "ABC-14-123-000001",
                manufactureCountry = ManufactureCountryVO(id = "ch", name = "Китай"),
            )
        },
        statusFilter = PostingStatusVO.AWAITING_PACKAGING,
        statusId = "",
        tplIntegrationType = null,
        warehouseType = WarehouseTypeVO.FBS,
        isPartialButtonVisible = true,
        isCancelEnabled = true,
        customerName = null,
        customerAddress = null,
        customerComment = null,
        addresseeName = null,
        courierName = null,
        courierPhone = null,
        courierCarModel = null,
        courierCarNumber = null,
    ),
)
