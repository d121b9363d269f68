/*
 * Shows ProductItemView in the Android Studio preview. Six sample rows are stacked with dividers
 * between them, so each moderation-status branch, both the highlighted and plain text paths, and a
 * missing leftover value can all be seen on one screen.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller_app.products.presentation.model.ProductModerationStatus
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.seller_app.products.presentation.widgets.ProductItem

/**
 * The fixed 411 by 891 dp device with system UI gives the rows a phone-sized frame.
 */
@Preview(
    device="spec:width=411dp,height=891dp", showSystemUi = true
)
@Composable
private fun ProductItemPreview() {
    // Wrapping the content in OzonTheme lets the rows render with the app theme's colors and
    // typography.
    OzonTheme()
    {
        // SpaceEvenly spreads the rows and dividers over the full screen height instead of packing
        // them at the top.
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceEvenly
        ) {
            // Success status with both leftovers and a non-blank search exercises the check chip,
            // the highlightText path and both quantities.
            ProductItemView(item = ProductItem(
                id = "1",
                title = "Цветок комнатный орхидея бабочка №30 вперемешку*с*голубыми*цифрами и буквами",
                subtitle = "Артикул: 9238752987",
                sku = "52 355",
                fbsLeftovers = "57",
                fboLeftovers = "570",
                imageUrl = null,
                moderationStatus = ProductModerationStatus.SUCCESS_MODERATION
            ), search = "цветок")

            Divider()

            // OTHER status shows no chip and no 8dp gap. The null fbsLeftovers leaves only the FBO
            // quantity.
            ProductItemView(item = ProductItem(
                id = "2",
                title = "Карандаш цветной джамбо, набор 6 шт.*с*буквами",
                subtitle = "Артикул: 9238752988",
                sku = "52 355",
                fbsLeftovers = null,
                fboLeftovers = "570",
                imageUrl = null,
                moderationStatus = ProductModerationStatus.OTHER
            ), search = "цветного")

            Divider()

            // Same data as the first row apart from the title and the error status, which gives
            // the warning-colored chip.
            ProductItemView(item = ProductItem(
                id = "3",
                title = "Цветок комнатный орхидея бабочка №30 вперемешку с голубыми цифрами и буквами",
                subtitle = "Артикул: 9238752987",
                sku = "52 355",
                fbsLeftovers = "57",
                fboLeftovers = "570",
                imageUrl = null,
                moderationStatus = ProductModerationStatus.ERROR_MODERATION
            ), search = "цветок")

            Divider()

            // IN_MODERATION has no branch of its own, so it falls to the plain label-only chip.
            // The empty search takes the plain Text path.
            ProductItemView(item = ProductItem(
                id = "4",
                title = "Цветок комнатный орхидея бабочка №30 вперемешку с голубыми цифрами и буквами",
                subtitle = "Артикул: 9238752987",
                sku = "52 355",
                fbsLeftovers = "57",
                fboLeftovers = "570",
                imageUrl = null,
                moderationStatus = ProductModerationStatus.IN_MODERATION
            ), search = "")

            Divider()

            // Hidden status shows the closed-eye chip in its default color.
            ProductItemView(item = ProductItem(
                id = "4",
                title = "Цветок комнатный орхидея бабочка №30 вперемешку с голубыми цифрами и буквами",
                subtitle = "Артикул: 9238752987",
                sku = "52 355",
                fbsLeftovers = "57",
                fboLeftovers = "570",
                imageUrl = null,
                moderationStatus = ProductModerationStatus.HIDDEN
            ), search = "")

            Divider()

            // Suspended status shows the chip with the check-seen icon in the seen color.
            ProductItemView(item = ProductItem(
                id = "4",
                title = "Цветок комнатный орхидея бабочка №30 вперемешку с голубыми цифрами и буквами",
                subtitle = "Артикул: 9238752987",
                sku = "52 355",
                fbsLeftovers = "57",
                fboLeftovers = "570",
                imageUrl = null,
                moderationStatus = ProductModerationStatus.SUSPENDED_MODERATION
            ), search = "")
        }
    }
}
