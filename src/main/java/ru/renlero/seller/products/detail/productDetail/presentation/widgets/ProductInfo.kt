/*
 * Renders the header block of a product detail screen: an optional moderation status chip, the
 * product name, an optional category line and an optional moderation notice. ProductInfo reads
 * moderation state and the name from AttributesState and sends user taps upward only as
 * ProductDetailAction values through onAction. Tapping the name requests a clipboard copy, and the
 * notice's button requests the decomposed statuses. CategoryText keeps its own shortened copy of
 * the category string and rewrites it over repeated layout passes until it fits on one line.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductDetailsModerationStatus
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Chip
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerPreset
import state.AttributesState

@Composable
private fun CategoryText(categoryText: String) {
    // Holds the latest layout from onTextLayout. Each new result restarts the effect below, which
    // is what drives the repeated shortening passes.
    val categoryLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Keyed on categoryText, so a new category throws away the shortened text and starts again
    // from the full path.
    val categoryTextState = remember(categoryText) { mutableStateOf(categoryText) }

    // Shortens the category path with "..." until it fits into a single line
    LaunchedEffect(categoryLayoutResult.value) {
        val textLayout = categoryLayoutResult.value
        // Stops when there is no layout yet (null) or when the current text already fits.
        if (textLayout?.hasVisualOverflow != true) {
            return@LaunchedEffect
        }

        // Dropping earlier "..." markers means each pass counts only real segments. For example,
        // "A / B / C / D / E" becomes "A / B / ... / E". If that still overflows, filtering leaves
        // A, B and E, which becomes "A / ...".
        var path = categoryTextState.value.split(" / ").filter { it != "..." }
        path = when {
            path.size > 3 -> {
                path.take(2) + listOf("...", path.last())
            }
            // "A / B / C" and "A / B" become "A / ..."; if that still overflows, the next pass
            // leaves just "A".
            path.size in 2..3 -> {
                listOf(path.first(), "...")
            }
            else -> path
        }
        // The new text causes a fresh layout and so another pass. Once one segment remains, the
        // string stops changing, and TextOverflow.Ellipsis cuts whatever still overflows.
        categoryTextState.value = path.joinToString(" / ")
    }

    Text(
        text = categoryTextState.value,
        style = OzonTheme.typography.bodyM,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        onTextLayout = { result ->
            categoryLayoutResult.value = result
        }
    )
}

@Composable
private fun ModerationComments(
    product: AttributesState,
    onAction: (ProductDetailAction) -> Unit
) {
    val description = product.moderation.description
    Disclaimer(
        text = if (description.isNullOrBlank()) {
            stringResource(R.string.product_detail_status_description_placeholder)
        } else {
            description
        },
        buttonText = stringResource(R.string.product_detail_status_more_button),
        preset = DisclaimerPreset.NORMAL,
        onClick = {
            onAction(ProductDetailAction.ShowDecomposedStatuses)
        }
    )
}

@Composable
internal fun ProductInfo(
    product: AttributesState,
    productCategory: String,
    onAction: (ProductDetailAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier
            .background(OzonTheme.colors.ozBgSecondary)
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
    ) {
        Spacer(Modifier.height(16.dp))

        val moderation = product.moderation
        // OTHER shows no chip. Statuses with an icon get colours chosen per status, and those
        // without an icon get the default Chip look.
        if (moderation.status != ProductDetailsModerationStatus.OTHER) {
            val status = moderation.status
            if (status.iconRes != null) {
                Chip(
                    text = stringResource(status.titleRes),
                    textColor = when (status) {
                        ProductDetailsModerationStatus.MODERATION,
                        ProductDetailsModerationStatus.DECLINED,
                        ProductDetailsModerationStatus.ACCEPTED -> OzonTheme.colors.ozTextPrimaryNegative
                        else -> OzonTheme.colors.ozTextSecondary
                    },
                    icon = status.iconRes,
                    iconColor = when (status) {
                        ProductDetailsModerationStatus.MODERATION,
                        ProductDetailsModerationStatus.DECLINED,
                        ProductDetailsModerationStatus.ACCEPTED -> OzonTheme.colors.ozTextPrimaryNegative
                        else -> OzonTheme.colors.ozTextSecondary
                    },
                    backgroundColor = when (status) {
                        // MODERATION, DECLINED and ACCEPTED share the primary-negative text and
                        // icon colour and differ only in background. Any other status with an icon
                        // uses secondary text on the primary background.
                        ProductDetailsModerationStatus.MODERATION -> OzonTheme.colors.ozYellowDark
                        ProductDetailsModerationStatus.DECLINED -> OzonTheme.colors.ozAccentAlert
                        ProductDetailsModerationStatus.ACCEPTED -> OzonTheme.colors.ozAccentSecondary
                        else -> OzonTheme.colors.ozBgPrimary
                    }
                )
            } else {
                Chip(
                    text = stringResource(status.titleRes)
                )
            }
        }
        // Uses the same condition as the chip, so this gap appears only when a chip was drawn.
        if (moderation.status != ProductDetailsModerationStatus.OTHER) {
            Spacer(Modifier.height(12.dp))
        }

        // Read during composition because composition locals can't be read inside the click
        // lambda. The context is then carried inside the copy action.
        val context = LocalContext.current

        Text(
            text = product.info.name,
            style = OzonTheme.typography.headM,
            color = OzonTheme.colors.ozAccentPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .clickable(
                    onClick = {
                        onAction(ProductDetailAction.CopyToClipboard(context))
                    }
                )
        )

        // An empty category skips both the spacer and the text.
        if (productCategory.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            CategoryText(productCategory)
        }

        // Shown when there is a non-blank description or at least one comment. The comments
        // themselves are not rendered here, only the description or its placeholder.
        if (moderation.description.isNullOrBlank().not() || moderation.comments.isEmpty().not()) {
            Spacer(Modifier.height(12.dp))
            ModerationComments(product, onAction)
        }
    }
}
