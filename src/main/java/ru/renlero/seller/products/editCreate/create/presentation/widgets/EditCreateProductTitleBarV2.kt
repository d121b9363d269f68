/*
 * Draws the navigation bar for the product create and edit flow. The title comes from the current
 * screen, and the subtitle puts that screen's step number into one of two string templates, chosen
 * by useLegacyStep. A single edit icon button sits in the actions slot and is shown or hidden with
 * an animation driven by isVisible. Clicks are not handled here; they are sent as
 * TitleBarIconClicked through onAction, so the caller decides what happens.
 */
package ru.renlero.seller.products.editCreate.create.presentation.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

import androidx.compose.ui.res.stringResource

import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarInterface

import screens.ProductCreateScreen

/**
 * Holds no state, so the caller must pass new currentScreen or isVisible values to change what is
 * shown.
 */
@Composable
fun EditCreateProductTitleBarV2(
    currentScreen: ProductCreateScreen,
    useLegacyStep: Boolean,
    isVisible: Boolean,
    onAction: (EditCreateProductAction) -> Unit
) {
    // When isVisible turns false the icon fades and shrinks out, then leaves composition and can
    // no longer be clicked.
    NavigationBarInterface(
            title = currentScreen.title.asString(),
            subtitle = stringResource(
                if (useLegacyStep) R.string.product_create_step else R.string.product_create_step_v2,
                currentScreen.stepNumber
            ),
            actions = {
                AnimatedVisibility(
                    visible = isVisible,
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut(),
                    content = {
                        IconButton(
                            onClick = { onAction(EditCreateProductAction.TitleBarIconClicked) },
                            content = {
                                Icon(
                                    painter = androidx.activity.q_2.N0(R.drawable.ic_s_i),
                                    contentDescription = stringResource(R.string.product_detail_edit_toolbar_action),
                                    tint = androidx.compose.ui.graphics.Color.Black
                                )
                            }
                        )
                    }
                )
            }
        )
}
