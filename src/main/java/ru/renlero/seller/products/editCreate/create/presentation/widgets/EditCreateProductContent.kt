/*
 * Renders one step of a multi-step product creation flow, chosen by viewState.currentScreen. Each
 * step gets its own view state and action callback. A shared bottom button appears under the step
 * when that step's state allows it. A full-size layer then covers the screen and takes all taps
 * while the active step reports loading. Only the bottom button uses onAction and the combined
 * viewState. The step screens use their own separate states.
 */
package ru.renlero.seller.products.editCreate.create.presentation.widgets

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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

import app.productcreate.CreateScreen
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsViewState
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsLoadStatus
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsAction
import ru.renlero.seller.products.editCreate.attrs.presentation.widgets.CreateAttrsScreen
import ru.renlero.seller.products.editCreate.category.presentation.CategoryAction
import ru.renlero.seller.products.editCreate.category.presentation.CategoryViewState
import ru.renlero.seller.products.editCreate.category.presentation.widgets.CategoryScreen
import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductViewState
import ru.renlero.seller.products.editCreate.create.presentation.ViewAction
import ru.renlero.seller.products.editCreate.info.presentation.InfoViewState
import ru.renlero.seller.products.editCreate.info.presentation.InfoAction
import ru.renlero.seller.products.editCreate.info.presentation.widgets.CreateInfoScreen
import ru.renlero.seller.products.editCreate.media.presentation.MediaAction
import ru.renlero.seller.products.editCreate.media.presentation.MediaLoadState
import ru.renlero.seller.products.editCreate.media.presentation.MediaViewState
import ru.renlero.seller.products.editCreate.media.presentation.widgets.CreateMediaScreen
import ru.renlero.seller_app.core.ui.compose.utils.keyboardAsState
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun EditCreateProductContent(
    viewState: EditCreateProductViewState,
    categoryViewState: CategoryViewState,
    infoViewState: InfoViewState,
    mediaViewState: MediaViewState,
    attrsViewState: AttrsViewState,
    launcher: ActivityResultLauncher<Intent>?,
    onCategoryAction: (CategoryAction) -> Unit,
    onInfoAction: (InfoAction) -> Unit,
    onMediaAction: (MediaAction) -> Unit,
    onAttrsAction: (AttrsAction) -> Unit,
    onAction: (ViewAction) -> Unit,
) {

    // The screen is read once, so the step shown, the button checks and the loading check below
    // all use the same value in this composition.
    val currentScreen = viewState.currentScreen
    Column(modifier = Modifier) {
        when (currentScreen) {
            is CreateScreen.CategoryScreen -> {
                CategoryScreen(viewState = categoryViewState, onAction = onCategoryAction)
            }

            is CreateScreen.InfoScreen -> {
                // The same viewState.isCopy flag is passed here and to the media and attrs steps,
                // each under a different parameter name.
                CreateInfoScreen(
                    viewState = infoViewState,
                    fromTaskServerError = viewState.isCopy,
                    onAction = onInfoAction,
                )
            }

            is CreateScreen.MediaScreen -> {
                CreateMediaScreen(
                    viewState = mediaViewState,
                    launcher = launcher,
                    canAdd = viewState.isCopy,
                    onAction = onMediaAction,
                )
            }

            is CreateScreen.AttrsScreen -> {
                CreateAttrsScreen(
                    viewState = attrsViewState,
                    enabled = viewState.isCopy,
                    onAction = onAttrsAction
                )
            }
        }

        // The `by` delegate reads the keyboard state during composition, so showing or hiding the
        // keyboard recomposes the button check below.
        val keyboardState by keyboardAsState()
        // && binds tighter than ||, so the middle clause is (not loading, no error and no search
        // results list) or a selected category. An empty search results list then hides the button
        // in every case. For example, a selected category with searchCategories = emptyList()
        // gives false, and with searchCategories = null it gives true.
        val categoryVisible = currentScreen is CreateScreen.CategoryScreen &&
            (!viewState.categoryState.isLoading && !viewState.categoryState.isError && viewState.categoryState.searchCategories == null ||
                viewState.categoryState.selectedCategory != null) &&
            viewState.categoryState.searchCategories?.isEmpty() != true
        // On the info step, the button is hidden for both a general error and a no-internet error.
        val infoVisible = currentScreen is CreateScreen.InfoScreen &&
            viewState.infoState.isError.not() &&
            viewState.infoState.isNoInternetError.not()
        // This covers the media step, which always shows the button, and the attrs step, which
        // shows it unless attrs loading ended in ErrorStatus.
        val otherVisible = currentScreen !is CreateScreen.CategoryScreen &&
            currentScreen !is CreateScreen.InfoScreen &&
            (currentScreen !is CreateScreen.AttrsScreen ||
                viewState.attrsState.screenState !is AttrsLoadStatus.ErrorStatus)
        if (categoryVisible || infoVisible || otherVisible) {
            // The bottom button is hidden on the category screen while the keyboard is shown
            if (currentScreen != CreateScreen.CategoryScreen || keyboardState.not()) {
                CreateProductBottomButton(
                    viewState = viewState,
                    onAction = onAction
                )
            }
        }
    }
    // This `when` is an expression with no else branch, so every CreateScreen case must be listed
    // here. Each step reports loading from its own view state, not from the combined viewState.
    val stateLoading = when (currentScreen) {
        is CreateScreen.AttrsScreen -> attrsViewState.screenState == AttrsLoadStatus.Loading
        is CreateScreen.CategoryScreen -> categoryViewState.isLoading
        is CreateScreen.InfoScreen -> infoViewState.isLoading
        is CreateScreen.MediaScreen -> mediaViewState.mode is MediaLoadState.Loading
    }
    // The content block is empty, so the visible layer is the modifier chain itself. That chain is
    // a full-size overlay-coloured background with a click handler, and it fades and scales in and
    // out as loading starts and stops.
    AnimatedVisibility(
        visible = stateLoading,
        modifier = Modifier
            .fillMaxSize()
            .background(OzonTheme.colors.ozWhiteOverlay2)
            .composed {
                // The empty onClick with no indication consumes taps silently, so the overlay
                // blocks interaction without press feedback. The remembered interaction source
                // persists across recompositions.
                clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() },
                    enabled = true,
                    onClick = {}
                )
            },
        enter = fadeIn() + scaleIn(), exit = fadeOut() + scaleOut(),
    ) {
    }
}
