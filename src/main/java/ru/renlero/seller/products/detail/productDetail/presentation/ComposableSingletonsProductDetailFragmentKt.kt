/*
 * Builds composable content blocks, each held as a value, that render the product detail screen
 * from fixed preview data. Every block passes an empty action handler, so nothing a user does
 * changes the shown state. The last two blocks also emit a padded notification after the screen.
 */
package ru.renlero.seller.products.detail.productDetail.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.productdetail.preview.ProductDetailPreviewData
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller.products.detail.productDetail.presentation.widgets.ProductDetailScreen
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Notification
import resources.stringResource

/**
 * Экран карточки товара в разных состояниях, в том числе с уведомлениями о сохранении остатков.
 */
object `ComposableSingletons$ProductDetailFragmentKt` {
    val `lambda-1`: @Composable () -> Unit = {
        ProductDetailScreen(
            state = ProductDetailPreviewData.clothingProductModel,
            onAction = {},
        )
    }
    val `lambda-2`: @Composable () -> Unit = {
        ProductDetailScreen(
            state = ProductDetailPreviewData.placeholderState,
            onAction = {},
        )
    }
    val `lambda-3`: @Composable () -> Unit = {
        ProductDetailScreen(
            state = ProductDetailPreviewData.errorState,
            onAction = {},
        )
    }
    /**
     * The screen and the Box are emitted as siblings with no layout of their own, so the caller's
     * layout decides where the notification appears.
     */
    val `lambda-4`: @Composable () -> Unit = {
        ProductDetailScreen(
            state = ProductDetailPreviewData.clothingProductModelWithBarcode,
            onAction = {},
        )

        // Отступ 8 по горизонтали и вертикали
        Box(modifier = AppUtils.paddingSymmetric(Modifier, 8f, 8f)) {
            // Uses the confirmed icon together with the success label for saved leftovers.
            Notification(
                icon = R.drawable.ic_m_confirmed,
                color = OzonTheme.colors.ozTextPrimaryNegative,
                text = stringResource(id = R.string.product_detail_edit_leftovers_success_label),
            )
        }
    }
    val `lambda-5`: @Composable () -> Unit = {
        ProductDetailScreen(
            state = ProductDetailPreviewData.clothingProductModelWithBarcode,
            onAction = {},
        )

        Box(modifier = AppUtils.paddingSymmetric(Modifier, 8f, 8f)) {
            // Uses the same icon and color as the success notification above; only the text
            // differs, here the save-error string.
            Notification(
                icon = R.drawable.ic_m_confirmed,
                color = OzonTheme.colors.ozTextPrimaryNegative,
                text = stringResource(id = R.string.product_detail_edit_leftovers_save_error),
            )
        }
    }
}
