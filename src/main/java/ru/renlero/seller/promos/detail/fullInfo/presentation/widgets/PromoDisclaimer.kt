/*
 * Renders PromoDisclaimer in the design preview with a fixed sample text, wrapped in OzonTheme so
 * the widget resolves theme values as it does inside the app.
 */
package ru.renlero.seller.promos.detail.fullInfo.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun PromosDisclaimerPreview() {
    OzonTheme {
        // Only text is passed, so any other parameters of PromoDisclaimer keep their defaults.
        PromoDisclaimer(
            text = "\u0412 \u0430\u043a\u0446\u0438\u0438 \u043c\u043e\u0433\u0443\u0442 \u0443\u0447\u0430\u0441\u0442\u0432\u043e\u0432\u0430\u0442\u044c \u0442\u043e\u0432\u0430\u0440\u044b, \u043a\u043e\u0442\u043e\u0440\u044b\u0435 \u043f\u043e\u0434\u0445\u043e\u0434\u044f\u0442 \u043f\u043e\u0434 \u0443\u0441\u043b\u043e\u0432\u0438\u044f \u0438 \u0435\u0441\u0442\u044c \u043d\u0430 \u0441\u043a\u043b\u0430\u0434\u0435."
        )
    }
}
