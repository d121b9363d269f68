/*
 * Draws a full-width 48 dp rounded button whose colour, label and tap action come from
 * EditMediaViewState. isEditMode takes priority everywhere. In edit mode the button is
 * primary-coloured with the edit label and sends Edit. Otherwise the colour follows state and a
 * tap sends Create. The background colour animates to each new target, while the text colour
 * switches at once.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media.widgets

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.detail.edit_media.EditMediaAction
import ru.renlero.seller_app.products.presentation.detail.edit_media.EditMediaStates
import ru.renlero.seller_app.products.presentation.detail.edit_media.EditMediaViewState
import ru.renlero.uikit.theme.LocalSemanticColors
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun BottomButton(
    modifier: Modifier = Modifier,
    viewState: EditMediaViewState,
    onAction: (EditMediaAction) -> Unit
) {
    // In edit mode the target is primary even while LOADING. Outside edit mode, LOADING gives
    // disabled, and CONTENT or any other state gives secondary.
    val color by animateColorAsState(
        targetValue = if (viewState.isEditMode) LocalSemanticColors.current.primary
        else when (viewState.state) {
            EditMediaStates.LOADING -> LocalSemanticColors.current.disabled
            EditMediaStates.CONTENT -> LocalSemanticColors.current.secondary
            else -> LocalSemanticColors.current.secondary
    })
    Box(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .height(48.dp)
            .clickable {
                // The button stays clickable in every state, including LOADING. The action depends
                // only on isEditMode at the moment of the tap.
                onAction(if (viewState.isEditMode) EditMediaAction.Edit else EditMediaAction.Create)
            }
            .background(color, RoundedCornerShape(6.dp))
    ) {
        // The label depends only on isEditMode, never on state.
        val text = stringResource(
            if (viewState.isEditMode) R.string.edit_media_bottom_edit_button
            else R.string.edit_media_bottom_button
        )
        // Outside edit mode, only CONTENT gets onPrimary text, for example on the secondary
        // background. LOADING and any other state get onDisabled.
        val textColor = if (viewState.isEditMode || viewState.state == EditMediaStates.CONTENT) {
            OzonTheme.colors.onPrimary
        } else {
            OzonTheme.colors.onDisabled
        }

        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = textColor,
            style = OzonTheme.typography.button
        )
    }
}
