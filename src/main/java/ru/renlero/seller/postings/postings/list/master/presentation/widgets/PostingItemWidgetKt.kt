/*
 * Draws one posting as a card in a list: a status row with a status chip, an optional timer chip,
 * an optional icon and, when selected, a radio button; then a title with an optional article and
 * quantity, optional warehouse and delivery-method lines, and a bottom row with number and sum.
 * Everything shown is read from the single PostingItem passed in, and the composable keeps no
 * state of its own. Each optional field drops out together with its spacer when null. The
 * file-level modifiers at the end attach test tags to each part of the card.
 */
package ru.renlero.seller.postings.postings.list.master.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import postings.item.PostingItem
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.products.RadioGroupButton
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.ButtonSizeStyle
import ru.renlero.uikit.widgets.Chip
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.rowSpacerWidth

@Composable
fun PostingItemWidget(
    modifier: Modifier = Modifier,
    item: PostingItem
) {
    // The caller's modifier applies only to this outer Column; the inner rows and texts use the
    // fixed modifiers defined below.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        columnSpacerHeight(12.dp)
        // SpaceBetween on a full-width row pushes the radio button to the right edge while the
        // status group stays on the left.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = fillWidthModifier
        ) {
            // statusModifier tags this whole group, so the tag covers the status chip, the timer
            // chip and the icon together.
            Row(modifier = statusModifier) {
                item.postingStatus.let { status ->
                    item.statusTitle.let { title ->
                        if (item.isExpress) {
                            // The express and regular chips differ only by the leading express
                            // icon and its tint; the background always comes from the status and
                            // the text colour is always primary.
                            Chip(
                                text = title.resolveCompose(),
                                style = ButtonSizeStyle.SmallStyle,
                                backgroundColor = status.getBackgroundColor(),
                                textColor = OzonTheme.colors.ozTextPrimary,
                                leadingIcon = R.drawable.ic_m_express_filled,
                                leadingIconColor = OzonTheme.colors.ozTextPrimary
                            )
                        } else {
                            Chip(
                                text = title.resolveCompose(),
                                style = ButtonSizeStyle.SmallStyle,
                                backgroundColor = status.getBackgroundColor(),
                                textColor = OzonTheme.colors.ozTextPrimary
                            )
                        }
                    }
                }
                // The timer chip and its 4.dp gap appear only when there is a time to assembly.
                item.timeToAssembly?.let { overdue ->
                    rowSpacerWidth(4.dp)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Text, background and text colour all come from the timeToAssembly value,
                        // so its look is decided by the data rather than here.
                        Chip(
                            modifier = timerModifier,
                            text = overdue.text.resolveCompose(),
                            style = ButtonSizeStyle.SmallStyle,
                            backgroundColor = overdue.bgColor.resolve(),
                            textColor = overdue.textColor.resolve()
                        )
                    }
                }
                // This 8.dp gap is added even when soldaRenIcon is null, so a trailing gap always
                // follows the chips.
                rowSpacerWidth(8.dp)
                // A null contentDescription makes accessibility services skip the icon.
                item.soldaRenIcon?.let { icon ->
                    Icon(
                        painter = painterResource(icon.iconId),
                        contentDescription = null,
                        tint = colorResource(icon.tint)
                    )
                }
            }
            if (item.isSelected) {
                // The mass-selection flag and the fixed true are passed by position, so their
                // order must match RadioGroupButton's parameter order.
                RadioGroupButton(
                    Modifier,
                    item.isMassSelectionAvailable,
                    true
                )
            }
        }

        columnSpacerHeight(4.dp)
        // The title is capped at two lines with the default Clip overflow, so longer text is cut
        // off without an ellipsis.
        item.postingTitleVO.let { postingTitle ->
            Text(
                modifier = titleModifier,
                style = OzonTheme.typography.bodyLBold,
                maxLines = 2,
                text = postingTitle.title.resolveCompose()
            )
            // The count is nested inside the article row, so a count without an article is never
            // displayed.
            postingTitle.article?.let { article ->
                columnSpacerHeight(4.dp)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        modifier = articleModifier,
                        style = OzonTheme.typography.bodyM,
                        text = article
                    )

                    // This gap is added even when count is null.
                    rowSpacerWidth(8.dp)
                    postingTitle.count?.let { count ->
                        Text(
                            modifier = countModifier,
                            style = OzonTheme.typography.bodyMBold,
                            text = stringResource(R.string.posting_product_quantity_placeholder, count)
                        )
                    }
                }
            }
        }

        // The warehouse and delivery-method lines each bring their own 4.dp spacer, so a missing
        // line leaves no blank gap; both are single-line, ellipsized and in the secondary colour.
        item.warehouse?.let { warehouse ->
            columnSpacerHeight(4.dp)
            // Modifier.testTag and semantics { testTag } set the same semantics property, so UI
            // tests find these nodes the same way as the others.
            Text(
                modifier = warehouseTestTag,
                style = OzonTheme.typography.bodyM.copy(
                    color = OzonTheme.colors.ozTextSecondary
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                text = stringResource(R.string.posting_warehouse_label, warehouse)
            )
        }

        item.deliveryMethod?.let { scheme ->
            columnSpacerHeight(4.dp)
            Text(
                modifier = methodTestTag,
                style = OzonTheme.typography.bodyM.copy(
                    color = OzonTheme.colors.ozTextSecondary
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                text = stringResource(R.string.posting_delivery_scheme_label, scheme)
            )
        }

        // The bottom row is always shown, with the number on the left and the sum on the right.
        columnSpacerHeight(4.dp)
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = fillWidthModifier
        ) {
            Text(
                modifier = idModifier,
                style = OzonTheme.typography.bodyM.copy(
                    color = OzonTheme.colors.ozTextSecondary
                ),
                text = item.number
            )

            // item.number and item.sum are displayed verbatim; no formatting happens in this
            // composable.
            Text(
                modifier = sumModifier,
                style = OzonTheme.typography.bodyM.copy(
                    color = OzonTheme.colors.ozTextSecondary
                ),
                text = item.sum
            )
        }

        columnSpacerHeight(12.dp)
    }
}

@Preview
@Composable
private fun PostingItemWidgetPreview() {
    // The widget reads colours and typography from the theme, so the preview wraps it in the
    // theme.
    OzonTheme {
        PostingItemWidget(
            item = PostingFactory.create()
        )
    }
}

/**
 * Modifiers are immutable, so a single instance can be shared by both full-width rows.
 */
private val fillWidthModifier = Modifier.fillMaxWidth()

/**
 * Each tagged modifier is created once at file level and reused by every list row, so every row
 * carries the same tags and a test must tell rows apart by index or by parent.
 */
internal val titleModifier = Modifier.semantics {
    testTag = "posting_item_widget_title"
}

internal val articleModifier = Modifier.semantics {
    testTag = "posting_item_widget_article"
}

internal val countModifier = Modifier.semantics {
    testTag = "posting_item_widget_count"
}

internal val timerModifier = Modifier.semantics {
    testTag = "posting_item_widget_time"
}

internal val idModifier = Modifier.semantics {
    testTag = "posting_item_widget_id"
}

internal val sumModifier = Modifier.semantics {
    testTag = "posting_item_widget_sum"
}

internal val statusModifier = Modifier.semantics {
    testTag = "posting_item_widget_status"
}

internal val warehouseTestTag = Modifier.testTag("posting_item_widget_warehouse")

internal val methodTestTag = Modifier.testTag("posting_item_widget_method")
