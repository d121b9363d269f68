/*
 * Renders the top navigation bar of the product create and edit flow, with the current screen's
 * title, a step subtitle and an animated save icon. The bar holds no state: the caller decides
 * when the save icon shows, and a tap only sends ViewAction.OnSave back through onAction.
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import app.productcreate.CreateScreen
import ru.renlero.seller.products.editCreate.create.presentation.ViewAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithTitle
import androidx.compose.ui.res.stringResource

/**
 * Stateless, so it recomposes with new text or button visibility whenever currentScreen, isEdit or
 * showSaveButton change; the title text is resolved inside composition through
 * getTitle().asString().
 */
@Composable
internal fun EditCreateProductTitleBar(
    currentScreen: CreateScreen,
    isEdit: Boolean,
    showSaveButton: Boolean,
    onAction: (ViewAction) -> Unit
) {
    // The subtitle resource depends on isEdit: edit mode uses product_create_step and creation
    // uses product_create_step_v2. Both are formatted with currentScreen.getStep().
    NavigationBarWithTitle(
        title = currentScreen.getTitle().asString(),
        subtitle = stringResource(if (isEdit) R.string.product_create_step else R.string.product_create_step_v2, currentScreen.getStep())
    ) {
        // Switching showSaveButton plays a fade-and-scale in or out, and the button stays composed
        // until the exit animation finishes.
        AnimatedVisibility(
            visible = showSaveButton,
            enter = fadeIn() + scaleIn(),
            exit = fadeOut() + scaleOut()
        ) {
            // The click only forwards OnSave; the save itself is done by whoever handles onAction.
            IconButton(onClick = { onAction(ViewAction.OnSave) }) {
                Icon(painter = painterResource(R.drawable.ic_package), contentDescription = "Save")
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun CreateProductTitleBarPreview() {
    OzonTheme {
    }
}
