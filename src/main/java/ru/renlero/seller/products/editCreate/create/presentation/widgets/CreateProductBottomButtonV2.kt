/*
 * Draws the product-creation screen's bottom bar as one row: an animated back or cancel text link
 * on the left, a weighted spacer, two optional icon buttons, and an animated primary button on the
 * right. Every control reads only the passed view state and reports taps through onAction, so the
 * screen owner keeps all state and decides what each action does.
 */
package ru.renlero.seller.products.editCreate.create.presentation.widgets

import androidx.activity.ViewHelpers
import androidx.camera.core.p0_2
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import productmode.Mode
import ru.renlero.seller.products.editCreate.create.presentation.CreateProductAction
import ru.renlero.seller.products.editCreate.create.presentation.CreateProductViewState
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonL
import ru.renlero.uikit.widgets.AppIconButtonL
import textresource.TextResource

@Composable
fun CreateProductBottomButtonV2(
	viewState: CreateProductViewState,
	onAction: (CreateProductAction) -> Unit
) {
	Row(
		modifier = p0_2.g(
			OzonTheme, currentComposer, 8, Modifier
				.fillMaxWidth()
				.height(72.dp)
		)
	) {
		val formValid = viewState.categoryState.isFilled && viewState.categoryState.error == null
		AnimatedVisibility(
			visible = if (viewState.canGoBack) viewState.mode !is Mode.Loading else if (viewState.mode == Mode.Idle) formValid else true,
			modifier = Modifier
				.align(Alignment.CenterVertically)
				.padding(start = 24.dp),
			enter = fadeIn() + scaleIn(),
			exit = fadeOut() + scaleOut()
		) {
			val backEnabled = ViewHelpers.x0(viewState)
			Box(modifier = Modifier
				.height(48.dp)
				.padding(top = 12.dp, bottom = 12.dp)
				// Clickable without ripple
				.composed {
					// Remembering the interaction source inside composed keeps one instance across
					// recompositions instead of creating a new one on every pass.
					clickable(
						interactionSource = remember { MutableInteractionSource() },
						indication = null,
						enabled = backEnabled,
						onClick = { onAction(CreateProductAction.Back) }
					)
				}
			) {
				val textColor by animateColorAsState(
					targetValue = if (ViewHelpers.x0(viewState)) OzonTheme.colors.ozCtrlPrimary else OzonTheme.colors.ozTextQuaternary,
					label = "animatedTextColor"
				)
				// The cancel label needs both Cancel mode and an active media selection; Cancel
				// mode alone still shows the back label.
				val isCancel = viewState.mode is Mode.Cancel && viewState.mediaState.isSelecting
				Text(
					text = TextResource.Res(
						if (isCancel) ru.renlero.seller_app.R.string.pick_media_cancel
						else ru.renlero.seller_app.R.string.product_create_back_v2
					).resolve(),
					modifier = Modifier
						.align(Alignment.CenterStart)
						.background(Color.Transparent, RoundedCornerShape(10.dp)),
					color = textColor,
					style = OzonTheme.typography.bodyL
				)
			}
		}
		// The weighted spacer takes up the free width, pushing the icon buttons and the main
		// button to the end of the row.
		Spacer(modifier = Modifier.weight(1f, true))
		// Both icon buttons appear together or not at all, and each sends its own distinct action.
		if (viewState.toolbarState.hasActions()) {
			AppIconButtonL(
				modifier = Modifier
					.padding(start = 0.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
					.height(48.dp),
				color = OzonTheme.colors.ozRating,
				icon = ru.renlero.seller_app.R.drawable.ic_m_filter,
				onClick = { onAction(CreateProductAction.Filter) }
			)
			AppIconButtonL(
				modifier = Modifier
					.padding(start = 0.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
					.height(48.dp),
				color = OzonTheme.colors.ozAccentAlert,
				icon = ru.renlero.seller_app.R.drawable.ic_m_chevron_right,
				onClick = { onAction(CreateProductAction.Chevron) }
			)
		}
		val forceVisible = viewState.categoryState.selection != null
        // The main button shows in any non-Idle mode, or in Idle once a category selection exists.
        // Example: Idle with a null selection hides it.
        AnimatedVisibility(
            visible = viewState.mode != Mode.Idle || forceVisible,
            enter = fadeIn() + scaleIn(),
            exit = fadeOut() + scaleOut()
        ) {
            val buttonModifier = Modifier
                .padding(start = 0.dp, top = 12.dp, end = 24.dp, bottom = 12.dp)
                .width(116.dp)
                .height(48.dp)
            val buttonColor = ViewHelpers.d0(viewState, currentComposer)
            val mode = viewState.mode
            // This uses the same condition as the cancel label on the left, so during media
            // selection in Cancel mode the pair reads cancel and edit; otherwise the mode supplies
            // its own text.
            val buttonText = (
                if (mode is Mode.Cancel && viewState.mediaState.isSelecting)
                    TextResource.Res(ru.renlero.seller_app.R.string.edit_media_bottom_edit_button)
                else mode.buttonText()
            ).resolve()
            val buttonEnabled = ViewHelpers.A0(viewState)
            // When the button is enabled, a tap always sends Next, whatever the mode; the screen
            // owner decides what Next does.
            AppButtonL(
                modifier = buttonModifier,
                enabled = buttonEnabled,
                text = buttonText,
                color = buttonColor,
                onClick = { onAction(CreateProductAction.Next) }
            )
        }
	}
}

@Composable
@Preview
private fun CreateProductBottomButtonV2Preview() {
	// The preview renders the bar from the empty view state inside the theme, with a no-op action
	// handler.
	OzonTheme {
		CreateProductBottomButtonV2(
			viewState = CreateProductViewState.empty(),
			onAction = {  }
		)
	}
}
