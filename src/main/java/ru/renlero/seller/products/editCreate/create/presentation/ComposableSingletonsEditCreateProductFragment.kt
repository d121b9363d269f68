/*
 * Holds ready-made composable lambdas that draw the product create and edit screens with fixed
 * sample state. One lambda shows a progress indicator inside an animated-visibility scope. The
 * others each build an EditCreateProductViewState for one screen step, then pass that same object
 * and its own category, info, media and attribute sub-states to a screen composable. Every
 * callback they pass is an empty lambda, so taps do nothing.
 */
package ru.renlero.seller.products.editCreate.create.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.productcreate.CreateScreen
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsDefaults
import ru.renlero.seller.products.editCreate.category.presentation.CommercialCategoryPresets
import ru.renlero.seller.products.editCreate.info.presentation.InfoViewStateSamples
import ru.renlero.seller.products.editCreate.media.presentation.MediaPreviewData
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Notification

/**
 * Lambda-объекты [@Composable][Composable] функций в этом файле
 * сохраняются для использования в других функциях [@Composable][Composable].
 */
object ComposableSingletonsEditCreateProductFragmentKt {

    @JvmField
    val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
        Progress()
    }

    /**
     * Draws the category step through CreateProductScreen. The state is built from the category
     * screen instance plus the primary category preset. The screen's sub-state arguments are read
     * back from fakeState, so they always match the state object.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
      val fakeState = EditCreateProductViewState(
        CreateScreen.CategoryScreen.instance,
        CommercialCategoryPresets.PRIMARY_STATE
      )
      CreateProductScreen(
        fakeState,
        fakeState.categoryState,
        fakeState.infoState,
        fakeState.mediaState,
        fakeState.attrsState,
        null,
        {},
        {},
        {},
        {},
        {}
      )
    }

    /**
     * Draws the info step with the first info sample. The other sub-states keep the constructor
     * defaults.
     */
    @JvmField
    val lambda3: @Composable () -> Unit = {
      val fakeState = EditCreateProductViewState(
        CreateScreen.InfoScreen(false),
        infoState = InfoViewStateSamples.SAMPLE_FIRST
      )
      CreateProductScreen(
        fakeState,
        fakeState.categoryState,
        fakeState.infoState,
        fakeState.mediaState,
        fakeState.attrsState,
        null,
        {},
        {},
        {},
        {},
        {}
      )
    }

    /**
     * Draws the attributes step with grouped attribute defaults, through EditCreateProductScreen
     * rather than CreateProductScreen.
     */
    @JvmField
    val lambda4: @Composable () -> Unit = {
      val fakeState = EditCreateProductViewState(
        CreateScreen.AttrsScreen(false),
        attrsState = AttrsDefaults.groupedState
      )
      EditCreateProductScreen(
        fakeState,
        fakeState.categoryState,
        fakeState.infoState,
        fakeState.mediaState,
        fakeState.attrsState,
        null,
        {},
        {},
        {},
        {},
        {}
      )
    }

    /**
     * Draws the media step with empty media preview data.
     */
    @JvmField
    val lambda5: @Composable () -> Unit = {
      val fakeState = EditCreateProductViewState(
        CreateScreen.MediaScreen(false),
        mediaState = MediaPreviewData.emptyState
      )
      EditCreateProductScreen(
        fakeState,
        fakeState.categoryState,
        fakeState.infoState,
        fakeState.mediaState,
        fakeState.attrsState,
        null,
        {},
        {},
        {},
        {},
        {}
      )
    }

    /**
     * Only validationError is set, so the screen step and every sub-state come from the
     * constructor defaults.
     */
    @JvmField
    val lambda6: @Composable () -> Unit = {
      val fakeState = EditCreateProductViewState(
        validationError = true
      )
      EditCreateProductScreen(
        fakeState,
        fakeState.categoryState,
        fakeState.infoState,
        fakeState.mediaState,
        fakeState.attrsState,
        null,
        {},
        {},
        {},
        {},
        {}
      )
    }

    /**
     * Draws the same empty media state as the lambda above, then adds an error notification.
     */
    @JvmField
    val lambda7: @Composable () -> Unit = {
      val fakeState = EditCreateProductViewState(
        CreateScreen.MediaScreen(false),
        mediaState = MediaPreviewData.emptyState
      )
      EditCreateProductScreen(
        fakeState,
        fakeState.categoryState,
        fakeState.infoState,
        fakeState.mediaState,
        fakeState.attrsState,
        null,
        {},
        {},
        {},
        {},
        {}
      )
      Box(
        modifier = Modifier.padding(
          horizontal = 8.dp,
          vertical = 8.dp
        )
      ) {
        // The Box is emitted after the screen with 8 dp padding, so the caller's layout decides
        // where it appears. Its message comes from a string resource, so the text follows the
        // app's locale.
        Notification(
          icon = R.drawable.ic_m_danger,
          contentDescription = stringResource(R.string.product_create_error_media),
          tintColor = OzonTheme.colors.ozTextPrimaryNegative
        )
      }
    }
}
