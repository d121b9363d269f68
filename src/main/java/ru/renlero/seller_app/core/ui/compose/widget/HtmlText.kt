/*
 * Shows an HTML string in Compose by hosting a classic TextView through AndroidView. The factory
 * builds the view once. The update block parses the HTML in compact mode and reapplies the text
 * appearance and optional color each time it runs.
 */
package ru.renlero.seller_app.core.ui.compose.widget

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import ru.renlero.seller_app.R

@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    htmlString: String,
    @StyleRes textAppearance: Int = R.style.TextStyle_Body_L,
    color: Color? = null,
) {
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                // Without this movement method, link spans from the HTML would show but not react
                // to taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
        },
        modifier = modifier,
        update = { textView ->
            val spanned = HtmlCompat.fromHtml(
                htmlString,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            textView.text = spanned
            textView.setTextAppearance(textAppearance)
            color?.let {
                // This runs after setTextAppearance, so a passed color wins over the appearance's
                // color. With null, the appearance's color stays.
                textView.setTextColor(it.toArgb())
            }
        }
    )
}
