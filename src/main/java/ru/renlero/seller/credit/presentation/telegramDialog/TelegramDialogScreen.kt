/*
 * Lays out the Telegram dialog as one full-width column with its items centred. From top to bottom
 * it shows a slide indicator, a bar whose close icon sends Close, an illustration, a centred title
 * and subtitle, and a wide send button that sends GoToBot. The screen keeps no state of its own,
 * and every tap leaves through the onAction callback.
 */
package ru.renlero.seller.credit.presentation.telegramDialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import com.google.android.gms.internal.mlkit_vision_barcode.paddingSymmetric
import images.painterResource
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLIconText
import ru.renlero.uikit.widgets.SlideIndicator
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithCloseIcon
import strings.asString

@Composable
fun TelegramDialogScreen(onAction: (TelegramDialogAction) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        SlideIndicator()

        NavigationBarWithCloseIcon(
            modifier = Modifier.fillMaxWidth(1f),
        ) {
            onAction(TelegramDialogAction.Close)
        }

        // A null contentDescription makes accessibility services treat the illustration as
        // decorative and skip it.
        Image(
            painter = painterResource(R.drawable.ic_credit_bot),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(1f)
        )
        // The spacers of 24, 8, 28 and 16 set the gaps between image, title, subtitle, button and
        // the bottom edge.
        columnSpacerHeight(24f)

        Text(
            text = R.string.credit_telegram_dialog_title.asString(),
            style = OzonTheme.typography.headM,
            textAlign = TextAlign.Center,
            modifier = Modifier.paddingSymmetric(horizontal = 16f),
        )
        columnSpacerHeight(8f)

        Text(
            text = R.string.credit_telegram_dialog_subtitle.asString(),
            style = OzonTheme.typography.bodyL,
            textAlign = TextAlign.Center,
            modifier = Modifier.paddingSymmetric(horizontal = 16f),
        )
        columnSpacerHeight(28f)

        // Padding comes after the fixed 48 height, so the 16 inset on each side narrows the button
        // to line up with the padded title and subtitle.
        AppButtonLIconText(
            modifier = Modifier.fillMaxWidth(1f).height(48f).paddingSymmetric(horizontal = 16f),
            text = R.string.credit_telegram_dialog_button.asString(),
            icon = R.drawable.ic_m_send
        ) {
            onAction(TelegramDialogAction.GoToBot)
        }

        columnSpacerHeight(16f)
    }
}

/**
 * Renders the screen inside the app theme with an empty handler, so taps do nothing here.
 */
@Composable
fun TelegramDialogScreenPreview() {
    OzonTheme {
        TelegramDialogScreen(onAction = {})
    }
}
