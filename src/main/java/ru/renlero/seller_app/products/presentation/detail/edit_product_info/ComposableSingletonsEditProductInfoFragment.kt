/*
 * Holds ready-made composable lambdas as object fields, so each is built once and then reused. The
 * first draws a question-circle icon. The others render EditProductInfoForm with fixed
 * EditProductViewState values and a callback that does nothing. @JvmField exposes every lambda as
 * a plain field instead of a getter.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_product_info

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import productinfo.EditProductInfoVO
import ru.renlero.seller_app.R

internal object ComposableSingletonsEditProductInfoFragment {
    /**
     * Color.Unspecified keeps the drawable's own colours instead of tinting it, and the string
     * resource supplies the icon's content description.
     */
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_m_circle_question),
            stringResource(R.string.product_detail_edit_toolbar_action),
            tint = Color.Unspecified
        )
    }

    /**
     * The three leading flags are false, and a fully populated EditProductInfoVO is passed by
     * position with sample text, numbers and nulls. The empty lambda means form events are
     * dropped.
     */
    @JvmField
    val lambda_2: @Composable () -> Unit = {
        EditProductInfoForm(
            EditProductViewState(false,
                false,
                false,
                EditProductInfoVO("1",
                    "offerId",
                    "name",
                    "nameHint",
                    null,
                    "100",
                    "1000",
                    "asdasd",
                    "asdasd",
                    "1000, 2000",
                    "asdasd",
                    null,
                    "asdasd",
                    "1234",
                    "priceHint",
                    null,
                    "123",
                    "priceBeforeSaleHint",
                    null,
                    1000L,
                    null,
                    "3",
                    "weightHint",
                    null,
                    "3",
                    "widthHint",
                    null,
                    "3",
                    "lengthHint",
                    null,
                    "3",
                    "heightHint",
                    null)),
            { })
    }

    /**
     * Only three arguments are given with the third flag true, so every later EditProductViewState
     * parameter takes its declared default.
     */
    @JvmField
    val lambda_3: @Composable () -> Unit = {
        EditProductInfoForm(
            EditProductViewState(false,
                false,
                true),
            { })
    }

    /**
     * The second flag is true and the first false, with the rest left to defaults.
     */
    @JvmField
    val lambda_4: @Composable () -> Unit = {
        EditProductInfoForm(
            EditProductViewState(false,
                true),
            { })
    }

    /**
     * Only the first flag is set, to true.
     */
    @JvmField
    val lambda_5: @Composable () -> Unit = {
        EditProductInfoForm(
            EditProductViewState(true),
            { })
    }
}
