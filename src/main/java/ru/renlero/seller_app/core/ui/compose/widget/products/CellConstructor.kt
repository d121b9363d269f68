/*
 * Renders a full-width 44 dp row with a text label on the left and a radio button on the right.
 * Taps reach onClick through the row, not through the radio button, and isDisable both blocks
 * those taps and switches the label to the quaternary text colour.
 */
package ru.renlero.seller_app.core.ui.compose.widget.products

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.RadioButton

/**
 * Default values are evaluated left to right, so label, isChecked and isDisable can fall back to
 * textMainSlot, isSelected and isDisabled. If neither label nor textMainSlot is passed,
 * textMainSlot!! throws a NullPointerException.
 */
@Composable
fun CellConstructor(
    modifier: Modifier = Modifier,
    // textMainSlot, isSelected and isDisabled: the names other callers give label, isChecked
    // and isDisable
    textMainSlot: String? = null,
    isSelected: Boolean? = null,
    isDisabled: Boolean? = null,
    label: String = textMainSlot!!,
    isChecked: Boolean = isSelected ?: false,
    isEnable: Boolean = false,
    isDisable: Boolean = isDisabled ?: false,
    onClick: () -> Unit = {}
) {

    Row(
        modifier = modifier
            .clickable(
                enabled = isDisable.not(),
                onClick = onClick
            )
            .fillMaxWidth()
            .height(44.dp)
            .background(color = OzonTheme.colors.ozBgQuaternary)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = if (isDisable)
                OzonTheme.colors.ozTextQuaternary
            else OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyL
        )

        // The button only shows isChecked. Its enabled state comes from isEnable, which defaults
        // to false and is independent of isDisable, so a clickable row can still show a disabled
        // button.
        RadioButton(
            modifier = Modifier.align(Alignment.CenterVertically),
            selected = isChecked,
            enabled = isEnable,
        )
    }
}

@Preview(
    showBackground = true,
    showSystemUi = true,
)
@Composable
private fun DefaultPreview() {
    OzonTheme {
        CellConstructor(
            label = "Block 1",
            isEnable = true,
            onClick = {  }
        )
    }
}
