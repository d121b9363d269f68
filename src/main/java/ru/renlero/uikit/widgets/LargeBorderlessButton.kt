/*
 * Hosts a BorderlessButtonView in Compose, showing the caller's label in a fixed accent text
 * color. The preview renders one button with a sample label.
 */
package ru.renlero.uikit.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import borderlessbutton.BorderlessButtonView
import ru.renlero.seller_app.R

@Composable
fun LargeBorderlessButton(
    modifier: Modifier = Modifier,
    label: String,
    onClick: () -> Unit,
) {
    // Clicks go through the Compose clickable modifier rather than a listener on the view. clip
    // comes first, so the click indication stays inside the 6dp rounded corners. update copies the
    // label into the view, so the shown text follows the parameter after recomposition.
    AndroidView(
        factory = { context ->
            BorderlessButtonView(context)
        },
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .clickable { onClick() },
        update = { view ->
            view.text = label
            view.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.oz_accent_primary
                )
            )
        }
    )
}

@Preview
@Composable
fun LargeBorderlessButtonPreview() {
    LargeBorderlessButton(
        label = "Правила публикации",
        onClick = {},
    )
}
