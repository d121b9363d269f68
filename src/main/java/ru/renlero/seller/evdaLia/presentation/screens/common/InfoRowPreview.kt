/*
 * Preview of InfoRow with a sample title and a text value, padded 16dp at the end to match the
 * title's inset.
 */
package ru.renlero.seller.evdaLia.presentation.screens.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun InfoRowPreview() {
    OzonTheme {
        // enabled stays at its default false, so the onClick given here never fires and the row
        // shows no click feedback.
        InfoRow(
            title = "Имя",
            onClick = { },
            content = {
                Text(
                    modifier = Modifier.padding(
                        end = 16.dp,
                    ),
                    text = "Значение",
                    style = OzonTheme.typography.bodyL,
                )
            },
        )
    }
}
