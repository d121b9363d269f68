/*
 * Draws a modal dialog with a title, a message containing a link, and three stacked buttons, and
 * turns each gesture into one OzonIdNotBoundAction passed to onAction. The composable holds no
 * state, so the caller decides what every action does. A tap outside, a back press and the cancel
 * button all send DismissAction, so handlers cannot tell them apart.
 */
package ru.renlero.seller_app.platform_stream.auth.presentation.ozonid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.HyperlinkText
import ru.renlero.seller_app.platform_stream.auth.presentation.ozonid.OzonIdNotBoundAction.BindCompanyAction
import ru.renlero.seller_app.platform_stream.auth.presentation.ozonid.OzonIdNotBoundAction.DismissAction
import ru.renlero.seller_app.platform_stream.auth.presentation.ozonid.OzonIdNotBoundAction.HelpAction
import ru.renlero.seller_app.platform_stream.auth.presentation.ozonid.OzonIdNotBoundAction.RegistrationAction
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLSecondarySubtitle
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle

@Composable
fun OzonIdNotBoundScreen(onAction: (OzonIdNotBoundAction) -> Unit) {
	// usePlatformDefaultWidth = false drops the platform's default dialog width, so the Box's 16dp
	// horizontal padding sets the side margins instead.
	Dialog(
		onDismissRequest = { onAction(DismissAction) },
		properties = DialogProperties(
			usePlatformDefaultWidth = false,
		),
	) {
		// The padding order matters: the first padding sits outside the rounded background as a
		// margin, and the second adds 24dp inside it around the content.
		Box(
			modifier = Modifier
				.padding(horizontal = 16.dp)
				.background(OzonTheme.colors.ozBgSecondary, RoundedCornerShape(16.dp))
				.padding(24.dp),
		) {
			Column {
				Text(
					stringResource(R.string.auth_ozon_id_not_found_dialog_title),
					style = OzonTheme.typography.headL,
				)
				Spacer(modifier = Modifier.height(8.dp))
				// A click on the message's link is reported as HelpAction.
				HyperlinkText(
					text = stringResource(R.string.auth_ozon_id_not_found_dialog_message),
					textStyle = OzonTheme.typography.bodyL,
					onClick = { onAction(HelpAction) },
				)
				Spacer(modifier = Modifier.height(24.dp))
				AppButtonLWithSubtitle(
					title = stringResource(R.string.auth_ozon_id_not_found_dialog_bind_button),
					modifier = Modifier.fillMaxWidth(),
					onClick = { onAction(BindCompanyAction) },
				)
				Spacer(modifier = Modifier.height(16.dp))
				AppButtonLWithSubtitle(
					title = stringResource(R.string.auth_ozon_id_not_found_dialog_sign_up_button),
					modifier = Modifier.fillMaxWidth(),
					onClick = { onAction(RegistrationAction) },
				)
				Spacer(modifier = Modifier.height(16.dp))
				// Cancel reuses DismissAction, the same action onDismissRequest sends.
				AppButtonLSecondarySubtitle(
					title = stringResource(R.string.auth_ozon_id_not_found_dialog_cancel_button),
					modifier = Modifier.fillMaxWidth(),
					onClick = { onAction(DismissAction) },
				)
			}
		}
	}
}

@Preview
@Composable
fun OzonIdNotBoundScreenPreview() {
	OzonTheme {
		// The preview passes a no-op handler, so taps do nothing there.
		OzonIdNotBoundScreen(onAction = {})
	}
}
