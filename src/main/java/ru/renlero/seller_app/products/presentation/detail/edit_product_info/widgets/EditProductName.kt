/*
 * Renders the product-name row of the edit screen: a text field with an info icon beside it. The
 * field's text is copied from viewState on every recomposition, and each edit is sent out as
 * EditProductAction.NameChanged, so the shown name follows whatever state the caller feeds back.
 * Tapping the icon sends ShowHint with the name label as title and the product's name description.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_product_info.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.detail.edit_product_info.EditProductAction
import ru.renlero.seller_app.products.presentation.detail.edit_product_info.EditProductViewState
import ru.renlero.uikit.widgets.HintEditText

@Composable
fun EditProductName(
    viewState: EditProductViewState,
    onAction: (action: EditProductAction) -> Unit,
) {
    val nameState = rememberSaveable { mutableStateOf("") }
    // Runs on every recomposition and overwrites the saved value, so the field always shows the
    // name from viewState; a null productInfo or null name gives an empty field.
    nameState.value = viewState.productInfo?.name.orEmpty()
    Row(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 20.dp,
            end = 16.dp,
        ),
        horizontalArrangement = Arrangement.Start
    ) {
        HintEditText(
            Modifier.weight(1f),
            nameState.value,
            stringResource(R.string.edit_product_name),
            viewState.productInfo?.nameHint,
        ) {
            // Only reports the typed text; the field changes only once the caller puts the new
            // name into viewState.
            onAction(EditProductAction.NameChanged(it))
        }
        Icon(
            painter = painterResource(R.drawable.ic_s_info),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                )
                // Clickable without ripple indication
                .composed {
                    // The interaction source is remembered inside composed, so each element using
                    // this modifier keeps its own source across recompositions; indication = null
                    // removes the ripple on tap.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // The description is read from viewState when the tap happens, and becomes
                        // an empty string if productInfo or nameDescription is null.
                        onAction(
                            EditProductAction.ShowHint(
                                title = R.string.edit_product_name,
                                description = viewState.productInfo?.nameDescription.orEmpty(),
                            )
                        )
                    }
                },
            tint = colorResource(R.color.oz_gray_90),
        )
    }
}
