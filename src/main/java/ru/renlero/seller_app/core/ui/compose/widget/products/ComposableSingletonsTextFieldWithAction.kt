/*
 * Keeps three composable lambdas: a close-icon image, a 2 dp alert-colored bar with rounded bottom
 * corners, and a TextFieldWithAction driven by remembered state. In the last one, typing updates
 * the remembered text, and each click flips whether an issue message is shown.
 */
package ru.renlero.seller_app.core.ui.compose.widget.products

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

object ComposableSingletonsTextFieldWithAction {
    @JvmField
    val `lambda-1` = composableLambdaInstance(1710916661, false, @Composable {
        // contentDescription is null, so accessibility services announce no label for this icon.
        Image(
            painter = painterResource(
                id = R.drawable.ic_close_12,
            ),
            contentDescription = null,
        )
    })

    /**
     * Ignores its AnimatedVisibilityScope argument; the bar's look comes only from the background
     * color and shape.
     */
    @JvmField
    val `lambda-2` = composableLambdaInstance(1725070234, false, @Composable { _: AnimatedVisibilityScope ->
        Divider(
            modifier = Modifier.background(
                color = OzonTheme.colors.ozAccentAlert,
                shape = RoundedCornerShape(
                    bottomEnd = 6.dp,
                    bottomStart = 6.dp,
                ),
            ),
            thickness = 2.dp,
        )
    })

    @JvmField
    val `lambda-3` = composableLambdaInstance(1444608466, false, @Composable {
        val text = remember {
            mutableStateOf("")
        }
        // Starts true, so the issue message is visible on first composition.
        val issue = remember {
            mutableStateOf(true)
        }
        // Each click negates issue, which switches the issue argument between error_load_data and
        // null; each edit is written back into text.
        TextFieldWithAction(
            modifier = Modifier.padding(16.dp),
            text = text.value,
            icon = R.drawable.ic_scan_barcode,
            hint = R.string.error_load_data,
            issue = if (issue.value) R.string.error_load_data else null,
            onValueChange = { newText ->
                text.value = newText
            },
            onClick = { issue.value = !issue.value }) {
        }
    })
}
