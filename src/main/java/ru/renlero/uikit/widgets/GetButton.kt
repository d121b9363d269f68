/*
 * Renders a compact styled button by hosting a ButtonView inside Compose. The chosen style sets
 * two things separately. The container color is read from LocalOzonSemanticColors and painted by
 * Compose modifiers. The text color is a color resource applied to the view in update. The preview
 * shows the Secondary and Primary styles side by side inside OzonTheme.
 */
package ru.renlero.uikit.widgets

import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import buttonview.ButtonView
import ru.renlero.uikit.theme.LocalOzonSemanticColors
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun GetButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: GetButtonStyle = GetButtonStyle.Primary,
    onClick: () -> Unit,
) {
    // Disabled reuses the Secondary background, so only its text color sets it apart. Style never
    // touches isEnabled, which is driven by the enabled parameter alone.
    val containerColor = when (style) {
        GetButtonStyle.Primary -> LocalOzonSemanticColors.current.buttonPrimaryBackground
        GetButtonStyle.Secondary -> LocalOzonSemanticColors.current.buttonSecondaryBackground
        GetButtonStyle.Tertiary -> LocalOzonSemanticColors.current.buttonTertiaryBackground
        GetButtonStyle.Disabled -> LocalOzonSemanticColors.current.buttonSecondaryBackground
    }

    // clip comes before background, so the fill takes the rounded shape. The 14dp radius is half
    // of the 28dp height, which gives fully rounded ends. padding comes after background, so the
    // fill also covers the 16dp side insets. update runs again on recomposition, replacing the
    // click listener so it calls the latest onClick.
    AndroidView(
        factory = { context -> ButtonView(context) },
        modifier = modifier
            .height(28.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(containerColor)
            .padding(horizontal = 16.dp),
        update = { view ->
            view.setOnClickListener { onClick() }
            view.setTextAppearance(ru.renlero.seller_app.R.style.TextStyle_Caption_AC)
            val textColorRes = when (style) {
                // Primary uses the negative text color against its primary background, while
                // Secondary and Tertiary share the accent color.
                GetButtonStyle.Primary -> ru.renlero.seller_app.R.color.oz_text_primary_negative
                GetButtonStyle.Secondary -> ru.renlero.seller_app.R.color.oz_accent_primary
                GetButtonStyle.Tertiary -> ru.renlero.seller_app.R.color.oz_accent_primary
                GetButtonStyle.Disabled -> ru.renlero.seller_app.R.color.oz_text_quaternary
            }
            view.setTextColor(ContextCompat.getColor(view.context, textColorRes))
            view.text = text
            view.isEnabled = enabled
            view.gravity = Gravity.CENTER
        }
    )
}

@Preview(widthDp = 375, heightDp = 92)
@Composable
fun GetButtonPreview() {
    OzonTheme {
        Row(modifier = Modifier.padding(8.dp)) {
            GetButton(
                text = "Взять заказ",
                style = GetButtonStyle.Secondary,
                onClick = {}
            )
            GetButton(
                text = "Выдать заказ",
                style = GetButtonStyle.Primary,
                onClick = {}
            )
        }
    }
}
