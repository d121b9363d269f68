/*
 * Lays out four CarriageDetailItem samples in a vertically scrollable column, and each sample is
 * followed by a 15 dp divider in the theme's primary background color. The first two samples pass
 * every value positionally, and the last two pass only two strings plus named arguments. Within
 * each pair, the samples differ only in whether an error text is given. Each sample gets its own
 * action object, and those objects ignore every action.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme
import app.core.time.UiText

internal val CarriageDetailItemContent: @Composable () -> Unit = {
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        CarriageDetailItem(
            "03558369-0079-1",
            "Стул для кухни Бон",
            "3558369",
            2,
            UiText.Plain("Ошибка ... взять актуальный текст ошибки"),
            CarriageDetailItemLambda1
        )
        Divider(color = OzonTheme.colors.ozBgPrimary, thickness = 15.dp)
        // This sample leaves out error, so CarriageDetailItem uses that parameter's default, and
        // onAction must be named to skip over it.
        CarriageDetailItem(
            "03558369-0079-1",
            "Стул для кухни Бон",
            "3558369",
            2,
            onAction = CarriageDetailItemLambda2
        )
        Divider(color = OzonTheme.colors.ozBgPrimary, thickness = 15.dp)
        // Only two strings are positional here, so the parameters after them take their defaults
        // unless they are named.
        CarriageDetailItem(
            "03558369-0079-1",
            "4 артикула, 6 экземпляров",
            error = UiText.Plain("Ошибка ... взять актуальный текст ошибки"),
            onAction = CarriageDetailItemLambda3
        )
        Divider(color = OzonTheme.colors.ozBgPrimary, thickness = 15.dp)
        CarriageDetailItem(
            "03558369-0079-1",
            "4 артикула, 6 экземпляров",
            onAction = CarriageDetailItemLambda4
        )
        Divider(color = OzonTheme.colors.ozBgPrimary, thickness = 15.dp)
    }
}
