/*
 * Preview of the TextFieldValue overload with an empty value and the info text drawn as a separate
 * line under the field, shown in the app theme.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

/**
 * Produces a light render with the Russian locale and a dark render in night mode.
 */
@Preview(name = "light-HintEditTextWithInfo", locale = "ru")
@Preview(name = "dark-HintEditTextWithInfo", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun HintEditTextWithInfoNoErrorPreview() {
    OzonTheme {
        Column(modifier = Modifier.background(OzonTheme.colors.ozBackground)) {
            // These arguments match the error preview's call exactly, with isWarning left false,
            // so both previews draw the same secondary-coloured info line.
            HintEditTextWithInfo(
                text = TextFieldValue(),
                hint = "Текст",
                infoText = "Сообщение об ошибке",
                infoInField = false,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                enabled = true,
            )
        }
    }
}
