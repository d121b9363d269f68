/*
 * Renders the header block of a product detail screen: a moderation status chip, the product name
 * as a link, an optional category path and an optional moderation note. ProductInfo picks the chip
 * from the moderation status and passes the category and note to CategoryText and
 * ModerationComments. User taps leave only through onAction, as OpenProduct for the name and
 * MoreComments for the note's link. CategoryText keeps its own state: it feeds each text layout
 * result back into an effect that shortens the category path until it fits on one line.
 */
package ru.renlero.seller_app.products.presentation.detail.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import rj.ProductDetailsModel
import ru.renlero.seller_app.products.presentation.detail.ProductDetailAction
import ru.renlero.seller_app.products.presentation.model.ProductDetailsModerationStatus
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.IconChip
import ru.renlero.uikit.widgets.TextChip
import ru.renlero.seller_app.R
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
internal fun ProductInfo(
    product: ProductDetailsModel,
    productCategory: String,
    onAction: (ProductDetailAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the sides and bottom are padded here; the gap at the top comes from the first Spacer
    // instead.
    Column(
        modifier = modifier
            .background(OzonTheme.colors.backgroundPrimary)
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // OTHER draws no chip at all, while statuses without a branch of their own fall through to
        // a plain TextChip showing the status label. HIDDEN keeps IconChip's default colors.
        when (product.moderation.status) {
            ProductDetailsModerationStatus.APPROVED -> {
                IconChip(
                    icon = R.drawable.ic_s_check,
                    text = stringResource(product.moderation.status.labelRes),
                    textColor = OzonTheme.colors.textInverse,
                    iconColor = OzonTheme.colors.textInverse,
                    backgroundColor = OzonTheme.colors.positive
                )
            }

            ProductDetailsModerationStatus.REJECTED -> {
                IconChip(
                    icon = R.drawable.ic_s_exclamation_filled_compact,
                    text = stringResource(product.moderation.status.labelRes),
                    textColor = OzonTheme.colors.textInverse,
                    iconColor = OzonTheme.colors.textInverse,
                    backgroundColor = OzonTheme.colors.negative
                )
            }

            ProductDetailsModerationStatus.HIDDEN -> {
                IconChip(
                    icon = R.drawable.ic_s_eye_closed,
                    text = stringResource(product.moderation.status.labelRes)
                )
            }

            ProductDetailsModerationStatus.CHECKED -> {
                IconChip(
                    icon = R.drawable.ic_s_check_seen,
                    text = stringResource(product.moderation.status.labelRes),
                    textColor = OzonTheme.colors.textInverse,
                    iconColor = OzonTheme.colors.textInverse,
                    backgroundColor = OzonTheme.colors.neutral
                )
            }

            ProductDetailsModerationStatus.OTHER -> {}

            else -> {
                TextChip(text = stringResource(product.moderation.status.labelRes))
            }
        }

        // OTHER is the only status that draws no chip, so it is the only case that drops the gap
        // below the chip.
        if (product.moderation.status != ProductDetailsModerationStatus.OTHER) {
            Spacer(modifier = Modifier.height(12.dp))
        }

        // The context is read here, in composable scope, because the clickable lambda runs outside
        // composition and cannot read composition locals.
        val context = LocalContext.current
        // Long names are cut to three lines with an ellipsis. The rounded clip comes before
        // clickable, so it also bounds the click ripple.
        Text(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .clickable { onAction(ProductDetailAction.OpenProduct(context)) },
            text = product.info.name,
            color = OzonTheme.colors.accent,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = OzonTheme.typography.title,
        )

        // An empty category string shows neither the spacer nor the text.
        if (productCategory.isNotEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            CategoryText(productCategory)
        }

        val status = product.moderation
        // The note appears when there is a non-blank description or at least one comment. When
        // there are only comments, ModerationComments shows a placeholder in place of the
        // description.
        if (!status.description.isNullOrBlank() or status.comments.isNotEmpty()) {
            Spacer(modifier = Modifier.height(12.dp))

            ModerationComments(product, onAction)
        }
    }
}

@Composable
private fun CategoryText(text: String) {
    // Holds the latest layout. Each onTextLayout callback replaces it, and that change of key
    // restarts the effect below.
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    // Keyed on text, so a new category string from the caller discards any shortened form and
    // starts again from the full path.
    var categoryText by remember(text) { mutableStateOf(text) }

    // The effect also runs on first composition, before any layout, but a null result is skipped,
    // so nothing is shortened until a layout shows overflow. Each new layout result restarts it,
    // and it shortens again while the one line still overflows.
    LaunchedEffect(textLayoutResult) {
        // Shortens the category path: keeps the first and the last two parts, or only the last one
        if (textLayoutResult?.didOverflowHeight == true) {
            val currentText = categoryText
            val categories = currentText.split(" / ")
            // Dropping earlier "..." markers makes each later pass work on real parts only. For
            // example, "A / B / C / D / E" overflows and becomes "A / ... / D / E". If that still
            // overflows, it splits into four parts, filters down to A, D and E, and becomes "... /
            // E", and after that just "E". Setting the same "E" again changes no state, so no new
            // layout follows and the ellipsis cuts whatever is left.
            val filteredCategories = categories.filter { it != "..." }

            categoryText = when {
                // "A / B / C / D" becomes "A / ... / C / D".
                filteredCategories.size > 3 -> {
                    val firstCategory = filteredCategories.first()
                    val lastTwoCategories = filteredCategories.takeLast(2)
                    listOf(firstCategory, "...") + lastTwoCategories
                }

                // "A / B" becomes "... / B", and "A / B / C" becomes "... / C".
                filteredCategories.size in 2..3 -> {
                    listOf("...", filteredCategories.last())
                }

                else -> filteredCategories
            }.joinToString(" / ")
        }
    }

    // With maxLines set to 1, a path that would wrap reports didOverflowHeight, which is what the
    // effect checks. Until the path fits, the ellipsis covers the overflow.
    androidx.compose.material.Text(
        onTextLayout = { textLayoutResult = it },
        text = categoryText,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = OzonTheme.typography.body,
    )
}

@Composable
private fun ModerationComments(
    product: ProductDetailsModel,
    onAction: (ProductDetailAction) -> Unit
) {
    // Lays out the info icon on the left and the text column on the right, over a rounded
    // secondary background.
    Row(
        modifier = Modifier
            .background(OzonTheme.colors.backgroundSecondary, RoundedCornerShape(12.dp))
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painterResource(R.drawable.ic_m_info),
            contentDescription = null,
            modifier = Modifier.padding(
                end = 14.dp,
            ),
            tint = OzonTheme.colors.textSecondary
        )

        // This column alone is centered vertically against the icon, overriding the Row's top
        // alignment.
        Column(
            modifier = Modifier.align(Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            // A null or blank description falls back to a placeholder string.
            Text(
                text = if (product.moderation.description.isNullOrBlank()) {
                    stringResource(R.string.product_detail_status_description_placeholder)
                } else {
                    product.moderation.description
                }, color = OzonTheme.colors.textSecondary, style = OzonTheme.typography.body
            )

            // The link appears only when comments exist and sends MoreComments. The comments
            // themselves are not rendered here.
            if (product.moderation.comments.isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.product_detail_status_more_button),
                    color = OzonTheme.colors.accent,
                    modifier = Modifier.clickable { onAction(ProductDetailAction.MoreComments) },
                    style = OzonTheme.typography.body
                )
            }
        }
    }
}
