/*
 * Renders the header of a product detail screen inside a column: a moderation status chip, the
 * clickable product id text, a category line that shortens itself until it fits, and a moderation
 * disclaimer. ProductDetailHeader draws nothing until both the product detail and the category
 * text are present. CategoryText loops between layout and a LaunchedEffect: each overflowing
 * layout yields a shorter string, which recomposes and lays out again. User taps leave this code
 * only through onAction.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import app.productdetail.model.ProductDetail
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.ChipWithLeadingIcon
import ru.renlero.uikit.widgets.ChipWithText
import ru.renlero.uikit.widgets.DisclaimerPreset
import ru.renlero.uikit.widgets.DisclaimerWithButton
import ru.renlero.uikit.widgets.SpacerH

@Composable
private fun ModerationComments(
    productDetail: ProductDetail,
    onAction: (ProductDetailAction) -> Unit
) {
    // Uses the placeholder string when statusDescription is null or blank; the button sends
    // OnStatusMoreClick.
    DisclaimerWithButton(
        preset = DisclaimerPreset.NORMAL,
        text = productDetail.moderationStatus.statusDescription
            .takeUnless { it.isNullOrBlank() }
            ?: stringResource(R.string.product_detail_status_description_placeholder),
        buttonLabel = stringResource(R.string.product_detail_status_more_button),
        buttonAction = { onAction(ProductDetailAction.OnStatusMoreClick) }
    )
}

// Функция для сокращения категории
@Composable
private fun CategoryText(
    categoryText: String
) {
    // Holds the latest layout from Text below; each new result restarts the LaunchedEffect keyed
    // on it.
    var textLayoutResult by remember {
        mutableStateOf<TextLayoutResult?>(null)
    }
    // Keyed on categoryText, so a new argument starts again from the full text.
    var categoryTextState by remember(categoryText) {
        mutableStateOf(categoryText)
    }

    // Runs one shortening step per overflowing layout. A single remaining category leaves the
    // string unchanged, and mutableStateOf skips equal values, so no new layout follows and Text
    // ellipsizes what is left.
    LaunchedEffect(textLayoutResult) {
        // Only a measured layout that overflows continues the pass; a null result before the
        // first layout stops it too.
        if (textLayoutResult?.hasVisualOverflow != true) {
            return@LaunchedEffect
        }

        // Drops the "..." marker left by an earlier pass so it is not counted. "A / B / ... / D"
        // gives [A, B, D], size 3, which becomes "A / ...".
        val categories: List<String> = categoryTextState
            .split(" / ")
            .filterNot { it == "..." }

        // "A / B / C / D" becomes "A / B / ... / D". "A / B / C" and "A / B" become "A / ...",
        // then "A".
        categoryTextState = when {
            categories.size > 3 -> categories.take(2) + listOf("...") + listOf(categories.last())
            categories.size in 2..3 -> listOf(categories.first()) + listOf("...")
            else -> categories
        }.joinToString(" / ")
    }

    // With one line allowed, text wider than the line reports hasVisualOverflow, which drives the
    // next shortening step.
    Text(
        text = categoryTextState,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = OzonTheme.typography.bodyM,
        onTextLayout = { result ->
            textLayoutResult = result
        }
    )
}

@Composable
fun ColumnScope.ProductDetailHeader(
    productDetail: ProductDetail?,
    categoryText: String?,
    onAction: (ProductDetailAction) -> Unit
) {
    // If either value is null, nothing is drawn, not even the spacers.
    if (productDetail != null && categoryText != null) {
        SpacerH(16)

        with(productDetail.moderationStatus) {
            // OTHER gets no chip and no 12 spacer after it.
            if (status != ru.renlero.seller.products.detail.productDetail.presentation.model.ProductDetailsModerationStatus.OTHER) {
                val iconId = status.iconId
                // DID_NOT_PASS_MODERATION gets negative text and icon colors on an alert
                // background. Any other status with an icon gets secondary colors on the primary
                // background.
                if (iconId != null) {
                    ChipWithLeadingIcon(
                        text = stringResource(status.labelRes),
                        textColor = when (status) {
                            ru.renlero.seller.products.detail.productDetail.presentation.model.ProductDetailsModerationStatus.DID_NOT_PASS_MODERATION -> OzonTheme.colors.ozTextPrimaryNegative
                            else -> OzonTheme.colors.ozTextSecondary
                        },
                        leadingIcon = iconId,
                        leadingIconColor = when (status) {
                            ru.renlero.seller.products.detail.productDetail.presentation.model.ProductDetailsModerationStatus.DID_NOT_PASS_MODERATION -> OzonTheme.colors.ozTextPrimaryNegative
                            else -> OzonTheme.colors.ozTextSecondary
                        },
                        backgroundColor = when (status) {
                            ru.renlero.seller.products.detail.productDetail.presentation.model.ProductDetailsModerationStatus.DID_NOT_PASS_MODERATION -> OzonTheme.colors.ozAccentAlert
                            else -> OzonTheme.colors.ozBgPrimary
                        },
                    )
                } else {
                    ChipWithText(
                        text = stringResource(status.labelRes),
                    )
                }
                SpacerH(12)
            }

            // Read during composition because the click lambda cannot read a composition local;
            // the context travels inside OnTitleClick.
            val context = LocalContext.current
            Text(
                modifier = Modifier
                    .clip(RoundedCornerShape(4))
                    .clickable { onAction(ProductDetailAction.OnTitleClick(context)) },
                text = productDetail.info.productId,
                color = OzonTheme.colors.ozAccentPrimary,
                style = OzonTheme.typography.headM,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )

            // An empty category string skips both the spacer and CategoryText.
            if (categoryText.isNotEmpty()) {
                SpacerH(8)
                CategoryText(categoryText)
            }

            // When only descriptions is non-empty, the disclaimer still shows, but with the
            // placeholder text, because ModerationComments reads only statusDescription.
            if (!statusDescription.isNullOrBlank() || descriptions.isNotEmpty()) {
                SpacerH(12)
                ModerationComments(productDetail, onAction)
            }

            // Bottom spacing is added whichever optional parts were shown.
            SpacerH(20)
        }
    }
}
