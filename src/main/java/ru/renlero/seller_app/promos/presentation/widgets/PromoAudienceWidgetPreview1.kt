/*
 * Previews the audience widget inside OzonTheme with no groups, so only the title text appears.
 */
package ru.renlero.seller_app.promos.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true)
@Composable
private fun PromoAudiencePreview() {
    OzonTheme {
        PromoAudienceWidget(modifier = Modifier, content = listOf())
    }
}
