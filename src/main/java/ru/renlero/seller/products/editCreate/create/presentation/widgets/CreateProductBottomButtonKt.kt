/*
 * Draws the 72dp bottom bar of the product create/edit flow. A back/cancel text button sits at the
 * start and a submit button is pushed to the end, with two extra icon buttons before it when the
 * debug panel flag is set. Every button reads the same view state and reports taps only by passing
 * a ViewAction to onAction. Each button fades and scales in or out as the current screen changes,
 * and takes its enabled state from ViewTextHelpers.
 */
package ru.renlero.seller.products.editCreate.create.presentation.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import io.sentry.ViewTextHelpers
import ru.renlero.seller.products.editCreate.create.presentation.ViewAction
import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductViewState
import app.productcreate.CreateScreen.CategoryScreen
import app.productcreate.CreateScreen.InfoScreen
import app.productcreate.CreateScreen.MediaScreen
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLIconOnly
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import app.core.time.UiText

/**
 * The row aligns children to the top, so the decline button, which aligns itself, is the only one
 * centred vertically.
 */
@Composable
internal fun CreateProductBottomButton(
    viewState: EditCreateProductViewState,
    onAction: (action: ViewAction) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .background(OzonTheme.colors.ozBgPrimary),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        BottomDeclineButton(viewState, onAction)
        // Takes all leftover width so the debug buttons and the submit button sit against the end
        // edge.
        Spacer(modifier = Modifier.weight(1f))
        // Debug-only shortcuts: the filter-icon button sends OnClose and the chevron button sends
        // OnBack, separate from the submit and decline buttons.
        if (viewState.isDebugPanelEnabled) {
            AppButtonLIconOnly(
                modifier = Modifier
                    .padding(top = 12.dp, end = 12.dp, bottom = 12.dp)
                    .height(48.dp),
                contentColor = OzonTheme.colors.ozRating,
                icon = R.drawable.ic_m_filter,
                onClick = {
                    onAction(ViewAction.OnClose)
                }
            )
            AppButtonLIconOnly(
                modifier = Modifier
                    .padding(top = 12.dp, end = 12.dp, bottom = 12.dp)
                    .height(48.dp),
                contentColor = OzonTheme.colors.ozAccentAlert,
                icon = R.drawable.ic_m_chevron_right,
                onClick = {
                    onAction(ViewAction.OnBack)
                }
            )
        }
        BottomSubmitButton(viewState, onAction)
    }
}

/**
 * As a RowScope extension, its AnimatedVisibility resolves to the row-scoped overload, with the
 * fade-and-scale transitions given here in place of that overload's defaults.
 */
@Composable
private fun RowScope.BottomSubmitButton(
    viewState: EditCreateProductViewState,
    onAction: (action: ViewAction) -> Unit
) {
    // Hidden only while the category screen has no selected category: on that screen with
    // selectedCategory null the button disappears, and it appears once a category is chosen.
    AnimatedVisibility(
        visible = (viewState.currentScreen !is CategoryScreen || viewState.categoryState.selectedCategory != null),
        enter = fadeIn() + scaleIn(),
        exit = fadeOut() + scaleOut()
    ) {
        // Media screen plus canEdit switches the button into edit mode, with the positive colour
        // and the edit label in place of the screen's own next text.
        val isEditing = (viewState.currentScreen is MediaScreen
                && viewState.mediaState.canEdit)
        val color =
            if (isEditing) {
                OzonTheme.colors.ozCtrlPositive
            } else {
                OzonTheme.colors.ozCtrlPrimary
            }
        val text = (
            if (isEditing) {
                UiText.ResourceText(R.string.edit_media_bottom_edit_button)
            } else {
                viewState.currentScreen.getNextText()
            }
        ).resolveCompose()
        // Fixed 116dp width; every tap sends OnSubmit, while ViewTextHelpers.canGoNext decides
        // from the whole view state whether taps are accepted.
        AppButtonLWithSubtitle(
            modifier = Modifier
                .padding(
                    top = 12.dp,
                    end = 24.dp,
                    bottom = 12.dp
                )
                .width(116.dp)
                .height(48.dp),
            text = text,
            enabled = ViewTextHelpers.canGoNext(viewState),
            subtitle = null,
            backgroundColor = color,
            onClick = {
                onAction(ViewAction.OnSubmit)
            }
        )
    }
}

@Composable
private fun RowScope.BottomDeclineButton(
    viewState: EditCreateProductViewState,
    onAction: (action: ViewAction) -> Unit
) {
    // Checked in order: for a copy, the button hides only on the info screen. Otherwise any
    // non-category screen shows it. On the category screen it shows only when the header is
    // highlighted and rootCategory is null.
    AnimatedVisibility(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .padding(start = 24.dp),
        visible = when {
            viewState.isCopy -> viewState.currentScreen !is InfoScreen
            viewState.currentScreen != CategoryScreen -> true
            else -> viewState.categoryState.isHeaderHighlighted && viewState.categoryState.rootCategory == null
        },
        enter = fadeIn() + scaleIn(),
        exit = fadeOut() + scaleOut()
    ) {
        // Remembered across recompositions and paired with indication = null, so taps give no
        // ripple or other press feedback.
        val interactionSource = remember { MutableInteractionSource() }
        val enabled = ViewTextHelpers.canGoBack(viewState)
        Box(
            modifier = Modifier
                .height(48.dp)
                .padding(
                    start = 0.dp,
                    top = 12.dp,
                    end = 0.dp,
                    bottom = 12.dp
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    onClick = {
                        onAction(ViewAction.OnCancel)
                    }
                )
        ) {
            // Fades the label between the primary control colour and the quaternary text colour
            // when canGoBack changes, instead of switching instantly.
            val animatedTextColor by animateColorAsState(
                targetValue = if (enabled) OzonTheme.colors.ozCtrlPrimary else OzonTheme.colors.ozTextQuaternary,
                label = "animatedTextColor"
            )
            // Uses the same media-edit condition as the submit button, so the pair reads
            // cancel/edit in that mode.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .background(Color.Transparent, RoundedCornerShape(10.dp)),
                text = UiText.ResourceText(
                    if (viewState.currentScreen is MediaScreen && viewState.mediaState.canEdit) {
                        R.string.pick_media_cancel
                    } else {
                        R.string.product_create_back_v2
                    }
                ).resolveCompose(),
                style = OzonTheme.typography.bodyL,
                color = animatedTextColor
            )
        }
    }
}
