/*
 * Gives the design tooling six previews of the product create-and-edit screen, one per named step
 * or state. Each preview is a parameterless composable that opens OzonTheme and calls exactly one
 * builder function inside it. The previews share no state, so they can render independently and in
 * any order. A new preview follows the same pairing of a @Preview function with its own builder.
 */
package ru.renlero.seller.products.editCreate.create.presentation

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsViewState
import ru.renlero.seller.products.editCreate.attrs.presentation.widgets.EditAttrsScreen
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsAction
import ru.renlero.seller.products.editCreate.category.presentation.CategoryAction
import ru.renlero.seller.products.editCreate.category.presentation.CategoryViewState
import ru.renlero.seller.products.editCreate.create.presentation.model.EditScreens
import ru.renlero.seller.products.editCreate.create.presentation.widgets.EditCreateProductContent
import ru.renlero.seller.products.editCreate.create.presentation.widgets.EditCreateProductPopups
import ru.renlero.seller.products.editCreate.create.presentation.widgets.EditCreateProductTitleBar
import ru.renlero.seller.products.editCreate.info.presentation.InfoAction
import ru.renlero.seller.products.editCreate.info.presentation.InfoViewState
import ru.renlero.seller.products.editCreate.info.presentation.widgets.EditInfoScreen
import ru.renlero.seller.products.editCreate.media.presentation.MediaAction
import ru.renlero.seller.products.editCreate.media.presentation.MediaViewState
import ru.renlero.seller.products.editCreate.media.presentation.widgets.EditMediaScreen
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.NotificationButtonAction
import screens.Screen

@Preview
@Composable
fun CreateProductScreenCategoryStepPreview() {
    // The builder runs inside OzonTheme so that it picks up that theme's values.
    OzonTheme {
        categoryFormContent()
    }
}

@Preview
@Composable
fun CreateProductScreenInfoStepPreview() {
    OzonTheme {
        infoFormContent()
    }
}

/**
 * Follows the same wrapper pattern as the category and info previews; only the builder call
 * differs.
 */
@Preview
@Composable
fun CreateProductScreenMediaStepPreview() {
    OzonTheme {
        mediaFormContent()
    }
}

@Preview
@Composable
fun CreateProductScreenAttrsStepPreview() {
    OzonTheme {
        attrsFormContent()
    }
}

/**
 * Renders whatever flaggedFormContent composes, under the same theme wrapper as the step previews.
 */
@Preview
@Composable
fun CreateProductScreenLoadingPreview() {
    OzonTheme {
        flaggedFormContent()
    }
}

/**
 * Unlike the others, this preview calls a notification builder rather than a form step, still
 * within OzonTheme.
 */
@Preview
@Composable
fun CreateProductScreenPopupPreview() {
    OzonTheme {
        mediaErrorNotification()
    }
}
