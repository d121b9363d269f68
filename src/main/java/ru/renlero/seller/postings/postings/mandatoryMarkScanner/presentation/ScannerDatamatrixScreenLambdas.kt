/*
 * Holds composable lambdas for the Datamatrix scanner screen: a wrong-barcode icon and a preview
 * of the screen in its default state.
 */
package ru.renlero.seller.postings.postings.mandatoryMarkScanner.presentation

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
import ru.renlero.uikit.theme.OzonTheme

/**
 * Modifier order sets the look. Clipping before the background rounds the pale fill. Padding
 * before size places the 8 dp inset outside the 40 dp icon, which gives a 56 dp box.
 */
internal val wrongBarcodeIcon: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_wrong_barcode),
        null,
        Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(color = OzonTheme.colors.ozAccentAlertPale)
            .padding(8.dp)
            .size(40.dp),
        tint = OzonTheme.colors.ozAccentAlert
    )
}

/**
 * Both callbacks are empty lambdas, so actions and camera delivery do nothing in the preview.
 */
internal val scannerDatamatrixScreenPreview: @Composable () -> Unit = {
    ScannerDatamatrixScreen(
        ScannerDatamatrixDefaults.defaultState,
        {},
        {}
    )
}
