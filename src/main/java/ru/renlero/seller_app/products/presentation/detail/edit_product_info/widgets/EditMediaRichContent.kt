/*
 * Renders a multi-line rich-content text field for the media editing screen, with an info icon
 * beside it. The field shows text taken from viewState and only reports edits upward as
 * EditMediaAction values, so typed text appears once the caller supplies a new viewState. Tapping
 * the icon reports a hint action instead.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_product_info.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.detail.edit_media.EditMediaAction
import ru.renlero.seller_app.products.presentation.detail.edit_media.EditMediaViewState
import ru.renlero.seller_app.products.presentation.detail.widgets.TextFieldWithOutAction

@Composable
fun EditMediaRichContent(
    viewState: EditMediaViewState,
    onAction: (EditMediaAction) -> Unit
) {
    val richContent = rememberSaveable {
        mutableStateOf("")
    }
    // Reassigned on every recomposition, so the view state always overrides the saved value; a
    // null media shows an empty field.
    richContent.value = viewState.media?.richContent ?: ""

    Row(
        modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the field whatever width the icon leaves; text wraps over at most 9
        // lines.
        TextFieldWithOutAction(modifier = Modifier.weight(1f), value = richContent.value,
            hint = R.string.product_detail_edit_product_media_rich_hint,
            singleLine = false,
            maxLines = 9,
            onValueChange = {
                onAction(EditMediaAction.RichContentChanged(it))
            }
        )

        Icon(
            painter = painterResource(R.drawable.ic_s_info),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                // Clickable without ripple indication
                .composed {
                    // Calling remember inside composed gives each element using this modifier its
                    // own interaction source.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Sends the field's own hint resource together with the hint text from the
                        // view state, or an empty string when media is null.
                        onAction(
                            EditMediaAction.RichContentHintClicked(
                                hint = R.string.product_detail_edit_product_media_rich_hint,
                                hintValue = viewState.media?.richContentHint ?: ""
                            )
                        )
                    }
                },
            tint = colorResource(R.color.oz_gray_90)
        )
    }
}
