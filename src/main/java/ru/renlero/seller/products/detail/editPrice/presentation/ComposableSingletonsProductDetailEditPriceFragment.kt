/*
 * Holds ready-made composable lambdas, each built once inside a singleton object and reused. Seven
 * of them render ProductDetailEditPriceScreen with a fixed state taken from EditPricePreviewData
 * and an action handler that ignores every action, so interacting with the screen changes nothing;
 * the last one draws a single icon.
 */
package ru.renlero.seller.products.detail.editPrice.presentation

import androidx.compose.runtime.Composable
import ru.renlero.seller_app.R

object ComposableSingletonsProductDetailEditPriceFragmentKt {

    /**
     * JvmField exposes each lambda as a plain field of the object, so Java code can read it
     * directly without a getter.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        ProductDetailEditPriceScreen(
            state = EditPricePreviewData.defaultState,
            actionHandler = {}
        )
    }

    @JvmField
    val lambda3: @Composable () -> Unit = {
        ProductDetailEditPriceScreen(
            state = EditPricePreviewData.actionTimeState,
            actionHandler = {}
        )
    }
    @JvmField
    val lambda4: @Composable () -> Unit = {
        ProductDetailEditPriceScreen(
            state = EditPricePreviewData.errorState,
            actionHandler = {}
        )
    }
    @JvmField
    val lambda5: @Composable () -> Unit = {
        ProductDetailEditPriceScreen(
            state = EditPricePreviewData.errorWithMessageState,
            actionHandler = {}
        )
    }
    @JvmField
    val lambda6: @Composable () -> Unit = {
        ProductDetailEditPriceScreen(
            state = EditPricePreviewData.discountSelectedState,
            actionHandler = {}
        )
    }
    /**
     * The loading and saving states below get the same do-nothing handler, so the state passed in
     * stays as it is.
     */
    @JvmField
    val lambda7: @Composable () -> Unit = {
        ProductDetailEditPriceScreen(
            state = EditPricePreviewData.loadingState,
            actionHandler = {}
        )
    }
    @JvmField
    val lambda8: @Composable () -> Unit = {
        ProductDetailEditPriceScreen(
            state = EditPricePreviewData.savingState,
            actionHandler = {}
        )
    }
    /**
     * contentDescription is null, so accessibility services treat the icon as decorative and do
     * not announce it.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        androidx.compose.material.Icon(
            painter = androidx.compose.ui.res.painterResource(R.drawable.ic_m_circle_question),
            contentDescription = null
        )
    }
}
