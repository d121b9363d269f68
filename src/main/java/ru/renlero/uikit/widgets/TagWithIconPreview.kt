/*
 * Preview gallery of Tag states, laid out as four rows of three chips with 12dp spacing in both
 * directions. The gallery sets no theme itself. TagPreview wraps it in one. Each row varies the
 * selected, enabled and close button flags and the count length, so that colour branches and
 * widths can be compared side by side.
 */
package ru.renlero.uikit.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R

@Composable
@Preview
fun TagWithIconPreview() {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Unselected tags: disabled, enabled, and enabled with count 12345, which shows the
        // locale-grouped number after a 12dp gap.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Tag(
                text = "text",
                icon = R.drawable.ic_s_headphones,
                isEnabled = false,
            )
            Tag(
                text = "text",
                icon = R.drawable.ic_s_headphones,
            )
            Tag(
                text = "text",
                count = 12345,
                icon = R.drawable.ic_s_headphones,
            )
        }

        // Selected tags; the last one is also disabled, so it takes the light accent background
        // and the overlay colour for its text, count and close icon.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Tag(
                text = "text",
                icon = R.drawable.ic_s_headphones,
                isSelected = true,
            )
            Tag(
                text = "text",
                count = 123456,
                icon = R.drawable.ic_s_headphones,
                isSelected = true,
            )
            Tag(
                text = "text",
                count = 123456,
                icon = R.drawable.ic_s_headphones,
                isSelected = true,
                isEnabled = false,
                hasCloseButton = true,
            )
        }

        // Unselected tags with close buttons; the last one's seven-digit count shows how the chip
        // widens for long numbers.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Tag(
                text = "text",
                icon = R.drawable.ic_s_headphones,
                isEnabled = false,
                hasCloseButton = true,
            )
            Tag(
                text = "text",
                icon = R.drawable.ic_s_headphones,
                hasCloseButton = true,
            )
            Tag(
                text = "text",
                count = 1234567,
                icon = R.drawable.ic_s_headphones,
                isEnabled = false,
                hasCloseButton = true,
            )
        }

        // Selected tags with a short count of 12; the last one has no close button and is
        // disabled, so it ends right after the count.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Tag(
                text = "text",
                icon = R.drawable.ic_s_headphones,
                hasCloseButton = true,
                isSelected = true,
            )
            Tag(
                text = "text",
                count = 12,
                icon = R.drawable.ic_s_headphones,
                hasCloseButton = true,
                isSelected = true,
            )
            Tag(
                text = "text",
                count = 12,
                icon = R.drawable.ic_s_headphones,
                isSelected = true,
                isEnabled = false,
            )
        }
    }
}
