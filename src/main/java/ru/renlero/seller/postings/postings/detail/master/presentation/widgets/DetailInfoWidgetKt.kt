/*
 * Renders the information block of a posting detail screen: an acceptance date header, optional
 * title–value rows, a stacked row under a divider, and a two-column table of warehouse, service,
 * tracking number and delivery method. Table values start clamped to one line. Each value Text
 * writes its layout result into a state variable, and a derived flag checks whether any of them
 * overflowed. If one did, an expand link appears that lifts the line limit for all four values at
 * once. InfoRow draws the side-by-side rows, each preceded by an 8 dp gap.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.postings.ui.NewPostingOverdue
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

/**
 * Draws one title on the left and one value on the right of a full-width row, with an 8 dp gap
 * above it so consecutive rows stay separated; only the value's color and style can be changed by
 * callers, and the title always uses the primary body style.
 */
@Composable
private fun ColumnScope.InfoRow(
    modifier: Modifier,
    title: String?,
    value: String,
    valueColor: Color = OzonTheme.colors.ozTextPrimary,
    valueStyle: TextStyle = OzonTheme.typography.bodyM
) {
    columnSpacerHeight(8.dp)
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null title becomes an empty Text, so the value is still pushed to the right edge by
        // SpaceBetween.
        Text(
            text = title.orEmpty(),
            style = OzonTheme.typography.bodyM,
            color = OzonTheme.colors.ozTextPrimary
        )
        Text(
            text = value,
            style = valueStyle,
            color = valueColor
        )
    }
}

/**
 * Each optional row is shown only when its value is non-null, while its title may be null and then
 * renders empty; an empty but non-null rowValue still produces a row. The four table fields are
 * stricter: they are hidden when null or blank. Rows appear in the order overdue, cutoff, 1, 2, 4,
 * then 3 below a divider.
 */
@Composable
fun DetailInfoWidget(
    modifier: Modifier = Modifier,
    acceptanceDateTitle: String,
    acceptanceTimeValue: String,
    acceptanceDateValue: String,
    cutoffDateTitle: String,
    cutoffDateValue: String?,
    overdueTitle: String? = null,
    overdue: NewPostingOverdue? = null,
    warehouseName: String? = null,
    serviceName: String? = null,
    deliveryMethod: String? = null,
    rowTitle1: String? = null,
    rowValue1: String? = null,
    trackingNumber: String? = null,
    rowTitle2: String? = null,
    rowValue2: String? = null,
    rowTitle3: String? = null,
    rowValue3: String? = null,
    rowTitle4: String? = null,
    rowValue4: String? = null
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(OzonTheme.colors.ozBgPrimary)
            .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
    ) {
        // Collapsed by default. remember keeps the flag across recompositions, including ones with
        // new arguments, but not across configuration changes because it is not saved state.
        var expanded by remember { mutableStateOf(false) }
        val maxLines = if (expanded) Int.MAX_VALUE else 1

        // These stay null until the matching Text has been laid out. onTextLayout writes them
        // during layout, and that write triggers the recomposition in which the expand link can
        // appear.
        var warehouseLayout by remember { mutableStateOf<TextLayoutResult?>(null) }
        var serviceLayout by remember { mutableStateOf<TextLayoutResult?>(null) }
        var trackingLayout by remember { mutableStateOf<TextLayoutResult?>(null) }
        var methodLayout by remember { mutableStateOf<TextLayoutResult?>(null) }

        // True when any value is cut off by the collapsed line limit
        val hasMultiline by remember(warehouseLayout, serviceLayout, trackingLayout, methodLayout) {
            derivedStateOf {
                // A null layout counts as not overflowing, so hidden or not-yet-measured fields
                // never show the link on their own.
                listOf(
                    warehouseLayout,
                    serviceLayout,
                    trackingLayout,
                    methodLayout
                ).any { it?.didOverflowHeight == true }
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = acceptanceDateTitle,
                style = OzonTheme.typography.bodyM,
                color = OzonTheme.colors.ozTextPrimary
            )

            // The time and the date are joined by a single space in one Text, with the time in the
            // secondary color and the date in the primary one; for example, "11:00 - 18:00" then
            // "от 1 июня 2022".
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        OzonTheme.typography.bodyM.toSpanStyle()
                            .copy(color = OzonTheme.colors.ozTextSecondary)
                    ) {
                        append(acceptanceTimeValue)
                    }
                    append(" ")
                    withStyle(
                        OzonTheme.typography.bodyM.toSpanStyle()
                            .copy(color = OzonTheme.colors.ozTextPrimary)
                    ) {
                        append(acceptanceDateValue)
                    }
                }
            )
        }

        // The overdue value is drawn bold, in the color carried by the overdue model, and comes
        // before the cutoff row.
        overdue?.let {
            InfoRow(
                modifier = Modifier,
                title = overdueTitle,
                value = it.text.asString(),
                valueColor = it.textColor.resolve(),
                valueStyle = OzonTheme.typography.bodyMBold
            )
        }
        cutoffDateValue?.let {
            InfoRow(
                modifier = Modifier,
                title = cutoffDateTitle,
                value = it
            )
        }
        rowValue1?.let { InfoRow(modifier = Modifier, title = rowTitle1, value = it) }
        rowValue2?.let { InfoRow(modifier = Modifier, title = rowTitle2, value = it) }
        rowValue4?.let { InfoRow(modifier = Modifier, title = rowTitle4, value = it) }

        // Unlike the other rows, this one stacks its title above its value and is set apart by its
        // own divider with 12 dp on each side.
        rowValue3?.let { value ->
            columnSpacerHeight(12.dp)
            Divider(thickness = 1.dp, color = OzonTheme.colors.ozSeparator)
            columnSpacerHeight(12.dp)
            Text(
                text = rowTitle3.orEmpty(),
                style = OzonTheme.typography.bodyM,
                color = OzonTheme.colors.ozTextSecondary
            )
            columnSpacerHeight(4.dp)
            Text(
                text = value,
                style = OzonTheme.typography.bodyM,
                color = OzonTheme.colors.ozTextPrimary
            )
        }

        // This uses the same blank checks as the table cells, so the divider appears exactly when
        // at least one table row will be drawn.
        if (!warehouseName.isNullOrBlank() ||
            !serviceName.isNullOrBlank() ||
            !trackingNumber.isNullOrBlank() ||
            !deliveryMethod.isNullOrBlank()
        ) {
            columnSpacerHeight(12.dp)
            Divider(thickness = 1.dp, color = OzonTheme.colors.ozSeparator)
            columnSpacerHeight(12.dp)
        }

        // The key and value columns test the same four conditions in the same order, so the n-th
        // label always lines up with the n-th value. The spacers are passed as the table's
        // valueCells and title content.
        NameValueTable(
            valueCells = { Spacer(modifier = Modifier.height(8.dp)) },
            title = { Spacer(modifier = Modifier.height(8.dp)) },
            keyColumn = {
                if (!warehouseName.isNullOrBlank()) {
                    Text(
                        text = stringResource(R.string.posting_detail_warehouse_label),
                        style = OzonTheme.typography.bodyM,
                        color = OzonTheme.colors.ozTextSecondary
                    )
                }
                if (!serviceName.isNullOrBlank()) {
                    Text(
                        text = stringResource(R.string.posting_detail_service_label),
                        style = OzonTheme.typography.bodyM,
                        color = OzonTheme.colors.ozTextSecondary
                    )
                }
                if (!trackingNumber.isNullOrBlank()) {
                    Text(
                        text = stringResource(R.string.posting_detail_tracking_number_label),
                        style = OzonTheme.typography.bodyM,
                        color = OzonTheme.colors.ozTextSecondary    
                    )
                }
                if (!deliveryMethod.isNullOrBlank()) {
                    Text(
                        text = stringResource(R.string.posting_detail_method_label),
                        style = OzonTheme.typography.bodyM,
                        color = OzonTheme.colors.ozTextSecondary
                    )
                }
            },

            valueColumn = {
                if (!warehouseName.isNullOrBlank()) {
                    // All four values share maxLines, so expanding affects every one of them
                    // together. When a value is too long for one line while collapsed, it is cut
                    // with an ellipsis, and its layout reports didOverflowHeight.
                    Text(
                        text = warehouseName,
                        style = OzonTheme.typography.bodyM,
                        color = OzonTheme.colors.ozTextPrimary,
                        maxLines = maxLines,
                        overflow = TextOverflow.Ellipsis,
                        onTextLayout = { warehouseLayout = it }
                    )
                }

                if (!serviceName.isNullOrBlank()) {
                    Text(
                        text = serviceName,
                        style = OzonTheme.typography.bodyM,
                        color = OzonTheme.colors.ozTextPrimary,
                        maxLines = maxLines,
                        overflow = TextOverflow.Ellipsis,
                        onTextLayout = { serviceLayout = it }
                    )
                }

                if(!trackingNumber.isNullOrBlank()) {
                    Text(
                        text = trackingNumber,
                        style = OzonTheme.typography.bodyM,
                        color = OzonTheme.colors.ozTextPrimary,
                        maxLines = maxLines,
                        overflow = TextOverflow.Ellipsis,
                        onTextLayout = { trackingLayout = it }
                    )
                }

                if (!deliveryMethod.isNullOrBlank()) {
                    Text(
                        text = deliveryMethod,
                        style = OzonTheme.typography.bodyM,
                        color = OzonTheme.colors.ozTextPrimary,
                        maxLines = maxLines,
                        overflow = TextOverflow.Ellipsis,
                        onTextLayout = { methodLayout = it }
                    )
                }
            }
        )

        // The link is shown only while collapsed and after at least one value has overflowed.
        // Clicking it flips expanded to true, which lifts the limit to Int.MAX_VALUE. From then on
        // the condition is false, so the link disappears, and nothing in this code collapses the
        // values again.
        if (hasMultiline && !expanded) {
            Text(
                text = stringResource(R.string.postings_expand),
                style = OzonTheme.typography.bodyLBold,
                color = OzonTheme.colors.ozTextAction,
                modifier = Modifier
                    .align(Alignment.End)
                    .clickable { expanded = !expanded }
            )
            // Leaves a 7 dp gap below the link, above the column's 12 dp bottom padding.
            columnSpacerHeight(7.dp)
        }
    }
}
