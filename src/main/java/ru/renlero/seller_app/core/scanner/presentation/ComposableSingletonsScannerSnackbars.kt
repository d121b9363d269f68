/*
 * Defines composable lambdas for the scanner's error feedback. One is a wrong-barcode icon drawn
 * in the theme's alert colours. The other is a column that shows the permission-revoked snackbar
 * and the failed-scan snackbar together. Colours come from the app theme and the icon from the
 * app's drawable resources.
 */
package ru.renlero.seller_app.core.scanner.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Suppress("all")
object ComposableSingletonsScannerSnackbarsKt {

	val wrongBarcodeIcon = @Composable {
		// Modifier order sets the look. Clipping first rounds the pale background, padding then
		// insets the icon, and size(40dp) applies inside that padding. The tile is therefore 40 +
		// 8 + 8 = 56dp wide.
		Icon(
			painter = painterResource(id = R.drawable.ic_wrong_barcode),
			contentDescription = null,
			modifier =
				Modifier.clip(RoundedCornerShape(8.dp)).background(color = OzonTheme.colors.ozAccentAlertPale).padding(8.dp)
					.size(40.dp),
			tint = OzonTheme.colors.ozAccentAlert,
		)
	}

	val snackbarsContent = @Composable {
		Column(
			verticalArrangement = Arrangement.spacedBy(8.dp),
			horizontalAlignment = Alignment.Start,
		) {
			CameraPermissionRevokedSnackbar()
			// The title and description are fixed Russian strings, not string resources.
			FailedScanSnackbar(
				titleText = "Не смогли распознать код",
				descriptionText = "Проверьте правильность маркировки",
			)
		}
	}
}
