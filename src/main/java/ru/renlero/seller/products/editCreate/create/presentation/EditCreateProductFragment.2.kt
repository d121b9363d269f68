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

/**
 * Full create flow: a title bar over the step content, plus the optional loading and error
 * overlays.
 */
@Composable
fun CreateProductScreen(
    viewState: EditCreateProductViewState,
    categoryState: CategoryViewState,
    infoState: InfoViewState,
    mediaState: MediaViewState,
    attrsState: AttrsViewState,
    launcher: ActivityResultLauncher<Intent>,
    onCategoryAction: (CategoryAction) -> Unit,
    onInfoAction: (InfoAction) -> Unit,
    onMediaAction: (MediaAction) -> Unit,
    onAttrsAction: (AttrsAction) -> Unit,
    onViewAction: (ViewAction) -> Unit,
) {
    Column(
        modifier = Modifier.testTag("products_edit_create_common_screen")
    ) {
        // The back button is hidden only while the media step is shown and its media can be
        // edited; every other step, or a read-only media step, keeps it.
        val showBackButton = viewState.currentScreen !is Screen.MediaScreen || !viewState.mediaState.canEdit
        EditCreateProductTitleBar(viewState.currentScreen, viewState.isCopy, showBackButton, onViewAction)

        // Weight with fill = true makes the content take all the height left under the title bar.
        Box(
            modifier = Modifier.weight(1f, true)
                .background(color = OzonTheme.colors.ozBgSecondary),
            contentAlignment = Alignment.TopStart
        ) {
            EditCreateProductContent(
                viewState,
                categoryState,
                infoState,
                mediaState,
                attrsState,
                launcher,
                onCategoryAction,
                onInfoAction,
                onMediaAction,
                onAttrsAction,
                onViewAction,
            )
        }
    }
    // The empty clickable without indication takes every tap, so the form underneath gets no input
    // while loading and shows no ripple.
    AnimatedVisibility(
        visible = viewState.isFullScreenLoading,
        modifier = Modifier
            .fillMaxSize()
            .background(color = OzonTheme.colors.ozWhiteOverlay2)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}
            ),
        enter = fadeIn() + scaleIn(),
        exit = fadeOut() + scaleOut()
    ) {
        animatedProgressIndicator()
    }
    // Not tied to the loading flag, so the error message and the loading overlay can both be shown
    // at once.
    if (viewState.isFullScreenError) {
        // Keyed on onViewAction so the button gets the same lambda across recompositions until the
        // callback itself changes.
        val onRefresh = remember(onViewAction) { { onViewAction(ViewAction.OnBackPressed) } }
        ErrorMessageWithAction(
            description = R.string.error_app_unknown,
            iconResId = R.drawable.errors,
            message = R.string.error_check_connection_and_refresh,
            buttonText = R.string.error_refresh_label,
            action = onRefresh
        )
    }
}

/**
 * Entry screen: picks the section editor or the full flow, then draws the popups.
 */
@Composable
fun EditCreateProductScreen(
    viewState: EditCreateProductViewState,
    categoryState: CategoryViewState,
    infoState: InfoViewState,
    mediaState: MediaViewState,
    attrsState: AttrsViewState,
    launcher: ActivityResultLauncher<Intent>,
    onCategoryAction: (CategoryAction) -> Unit,
    onInfoAction: (InfoAction) -> Unit,
    onMediaAction: (MediaAction) -> Unit,
    onAttrsAction: (AttrsAction) -> Unit,
    onViewAction: (ViewAction) -> Unit,
) {
    // A set editScreen opens just that section's editor; any other value shows the full create
    // flow.
    when (viewState.editScreen) {
        EditScreens.INFO -> EditInfoScreen(infoState, onInfoAction)
        EditScreens.MEDIA -> EditMediaScreen(mediaState, launcher, onMediaAction)
        EditScreens.ATTRS -> EditAttrsScreen(attrsState, onAttrsAction)
        else -> CreateProductScreen(
            viewState,
            categoryState,
            infoState,
            mediaState,
            attrsState,
            launcher,
            onCategoryAction,
            onInfoAction,
            onMediaAction,
            onAttrsAction,
            onViewAction
        )
    }

    // Popup buttons carry actions of several types; each goes to the handler for its type, and one
    // matching no branch does nothing.
    val onAction: (NotificationButtonAction) -> Unit =
        remember(onInfoAction, onMediaAction, onAttrsAction, onViewAction) {
            { action: NotificationButtonAction ->
                when (action) {
                    is InfoAction -> onInfoAction(action)
                    is MediaAction -> onMediaAction(action)
                    is AttrsAction -> onAttrsAction(action)
                    is ViewAction -> onViewAction(action)
                }
            }
        }
    // Popups are drawn after whichever screen the when chose, so they also appear over the
    // single-section editors.
    EditCreateProductPopups(viewState.popups, onAction)
}

/**
 * Each preview renders one fixed form state inside the theme.
 */
@Preview
@Composable
fun CreateProductScreenCategoryStepPreview() {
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

@Preview
@Composable
fun CreateProductScreenLoadingPreview() {
    OzonTheme {
        flaggedFormContent()
    }
}

@Preview
@Composable
fun CreateProductScreenPopupPreview() {
    OzonTheme {
        mediaErrorNotification()
    }
}
