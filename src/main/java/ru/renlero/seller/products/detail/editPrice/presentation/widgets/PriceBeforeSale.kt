/*
 * Renders the price-before-sale row of the price edit screen, working the same way as the
 * min-price row: the field mirrors the view state's priceBeforeSale, and edits go through
 * formatPriceInput before being sent as ChangedOldPrice. isProductAdditionalPricesEnabled picks
 * both the info icon and the helper hint text, through the two private resource selectors. Tapping
 * the icon sends OnOldPriceHintClick with the field label and oldPriceHint. The helper hint is
 * shown only when isErrorOldPrice is false.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.widgets

import utils.formatPriceInput
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.detail.editPrice.presentation.ProductDetailEditPriceAction
import ru.renlero.seller.products.detail.editPrice.presentation.ProductDetailEditPriceViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.products.PriceHint
import ru.renlero.uikit.widgets.HintEditText

@Composable
fun PriceBeforeSale(
    viewState: ProductDetailEditPriceViewState,
    onAction: (ProductDetailEditPriceAction) -> Unit
) {
    // The saved value is reset from viewState.content?.priceBeforeSale on every composition, so
    // the state holder decides the displayed text. A null content shows an empty field.
    val oldPrice = rememberSaveable { mutableStateOf("") }
    oldPrice.value = viewState.content?.priceBeforeSale.orEmpty()

    val price = viewState.content?.currency
    val priceHint = stringResource(R.string.product_detail_edit_discount_label, price?.symbol.orEmpty())

    // A currency that is null or has no decimal places gets the digits-only NumberPassword pad.
    // Only currencies with decimal places get the Decimal pad.
    val keyBoard = KeyboardOptions.Default.copy(
        keyboardType = if (price?.hasDecimalPlaces == true) KeyboardType.Decimal else KeyboardType.NumberPassword
    )
    Row(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
    ) {
        // If formatPriceInput returns null for the new input, oldPrice keeps its previous text,
        // and that same text is sent again in ChangedOldPrice. Without a currency, the input
        // passes through untouched.
        HintEditText(
            text = oldPrice.value,
            hint = priceHint,
            modifier = Modifier.weight(1f),
            keyboardOptions = keyBoard,
            errorText = viewState.errorDescriptionOldPrice,
            testTag = "products_detail_edit_price_old_price_field",
            onTextChange = { value ->
                oldPrice.value = if (price != null) value.formatPriceInput(price) ?: oldPrice.value else value
                onAction(ProductDetailEditPriceAction.ChangedOldPrice(oldPrice.value))
            }
        )
        // The same flag drives both getOldPriceInfoIcon here and the hint choice below, so the
        // icon and the hint text always switch together.
        val isAdditionalPricesEnabled = viewState.isProductAdditionalPricesEnabled
        Icon(
            painter = painterResource(id = getOldPriceInfoIcon(isAdditionalPricesEnabled)),
            contentDescription = null,
            tint = colorResource(id = R.color.oz_gray_90),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .composed {
                    // composed lets remember keep one MutableInteractionSource across
                    // recompositions. Setting indication to null shows no press feedback on tap.
                    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                        onAction(ProductDetailEditPriceAction.OnOldPriceHintClick(
                            title = priceHint,
                            hint = viewState.content?.oldPriceHint.orEmpty()
                        ))
                    }
                },
        )
    }

    // The flag is read again from the view state for the hint choice. The hint is left out
    // entirely while the old-price field is in error.
    if (!viewState.isErrorOldPrice) {
        PriceHint(hintRes = getOldPriceHintByIsAdditionalPricesEnabled(viewState.isProductAdditionalPricesEnabled))
    }
}

/**
 * Maps the additional-prices flag to an icon: true selects the filled info icon, and false selects
 * the outline one.
 */
@DrawableRes
private fun getOldPriceInfoIcon(isAdditionalPricesEnabled: Boolean): Int {
    return if (isAdditionalPricesEnabled) {
        R.drawable.ic_s_info_filled
    } else {
        R.drawable.ic_s_info
    }
}

/**
 * Maps the additional-prices flag to a string resource: true selects edit_price_old_price_hint,
 * and false selects product_detail_edit_price_old_price_hint.
 */
@StringRes
private fun getOldPriceHintByIsAdditionalPricesEnabled(isAdditionalPricesEnabled: Boolean): Int {
    return if (isAdditionalPricesEnabled) {
        R.string.edit_price_old_price_hint
    } else {
        R.string.product_detail_edit_price_old_price_hint
    }
}
