/*
 * Draws one AddBarcodePopup as a Notification, taking its icon from the popup and tinting that
 * icon with the theme's primary negative text colour.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import resources.localizedString
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Notification

internal class AddBarcodePopupContent(
    private val item: AddBarcodePopup,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    @Composable
    override operator fun invoke(p1: Composer, p2: Int) {
        // The title resource becomes localized text during composition, before Notification
        // receives it.
        val text = localizedString(item.titleRes)
        Notification(
            iconRes = item.iconRes,
            iconTintColor = OzonTheme.colors.ozTextPrimaryNegative,
            text = text
        )
    }
}
