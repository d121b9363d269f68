/*
 * Shows the text of the string resource textRes as a single hint line, using OzonTheme's hint text
 * color and hint text style.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.google.android.play.core.appupdate.F
import com.google.android.play.core.appupdate.J

import ru.renlero.uikit.theme.OzonTheme

@Composable
fun PriceHint(textRes: Int) {
    val text = J(textRes)
    Text(
        text = text,
        modifier = Modifier
            .F(
                28.dp, 4.dp, 28.dp,
            ),
        color = OzonTheme.colors().hintTextColor(),
        style = OzonTheme.typography().hintTextStyle,
    )
}
