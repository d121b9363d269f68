/*
 * Defines two composable lambdas as fields that never change. One draws the wrong-barcode icon on
 * a rounded, tinted tile. The other renders ScannerDatamatrixScreen with sample state and empty
 * callbacks.
 */
package ru.renlero.seller_app.postings.scanner.presentation.datamatrix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.LocalSemanticColors

object ComposableSingletonsScannerDatamatrixFragmentKt {

    /**
     * The 8 dp value serves as both the corner radius and the inner padding. Because padding comes
     * before size(40.dp), the tile is 40 + 8 + 8 = 56 dp square. A null contentDescription leaves
     * the icon out of accessibility announcements.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        val shape = 8.dp
        Icon(
            painter = painterResource(R.drawable.ic_wrong_barcode),
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(shape))
                .background(LocalSemanticColors.current.iconBackground)
                .padding(shape)
                .size(40.dp),
            tint = LocalSemanticColors.current.iconTint
        )
    }

    /**
     * Needs no view model, since every callback is empty. onOpenPermissions is left out, so the
     * screen's default value is used.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        ScannerDatamatrixScreen(
            state = previewScannerDatamatrixState,
            onActionSend = {},
            onBarcodeDetected = {}
        )
    }
}
