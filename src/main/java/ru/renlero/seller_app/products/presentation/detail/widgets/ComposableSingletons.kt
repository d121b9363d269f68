/*
 * Provides five ready-made composable lambdas held as values of one object: two text-field samples
 * that keep their text and error flag in remembered state, a decorative close icon, and two
 * identical rounded dividers meant as AnimatedVisibility content. In the field samples the error
 * comes from the Boolean flag. When the flag is true, takeIf passes it on and it maps to
 * R.string.error_load_data. When it is false, takeIf yields null and no error is shown. The same
 * resource also serves as the label.
 */
package ru.renlero.seller_app.products.presentation.detail.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.LocalOzonSemanticColors

/**
 * Each lambda is built once, when the object is first used, and is reused by every caller. The
 * remember calls inside it still give each composition its own text and flag state.
 */
internal object ComposableSingletons {
    // Sample of TextFieldWithOutAction with an error shown.
    val lambda1: @Composable () -> Unit = {
        val selected1 = remember { mutableStateOf("") }
        val selected2 = remember { mutableStateOf(true) }
        TextFieldWithOutAction(
            modifier = Modifier
                .padding(16.dp),
            selected = selected1.value,
            label = R.string.error_load_data,
            error = selected2.value.takeIf { it }?.let { R.string.error_load_data },
            readOnly = false,
            onValueChange = remember(selected1) { { newText: String -> selected1.value = newText } },
        )
    }

    // Sample of TextFieldWithAction; the action toggles the error.
    val lambda2: @Composable () -> Unit = {
        val selected1 = remember { mutableStateOf("") }
        val selected2 = remember { mutableStateOf(true) }
        TextFieldWithAction(
            modifier = Modifier
                .padding(16.dp),
            selected = selected1.value,
            action = R.drawable.ic_scan_barcode,
            label = R.string.error_load_data,
            error = selected2.value.takeIf { it }?.let { R.string.error_load_data },
            onValueChange = remember(selected1) { { newText: String -> selected1.value = newText } },
            actionClick = remember(selected2) { { selected2.value = !selected2.value } },
            onTrailingIconClick = {},
        )
    }

    /**
     * Shows the ic_close_12 drawable with a null content description, so accessibility services
     * treat it as decorative.
     */
    val lambda3: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_close_12),
            contentDescription = null,
        )
    }

    // Divider with rounded bottom corners inside an AnimatedVisibility block.
    val lambda4: @Composable AnimatedVisibilityScope.() -> Unit = {
        Divider(
            modifier = Modifier
                .background(
                    color = LocalOzonSemanticColors.current.dividerColor,
                    shape =
                    RoundedCornerShape(
                        bottomEnd = 6.dp,
                        bottomStart = 6.dp,
                    )
                ),
            thickness = 2.dp,
        )
    }

    /**
     * Draws the same divider as lambda4: 2 dp thick, over a background in the theme's divider
     * colour whose bottom corners are rounded by 6 dp. Only its receiver type ties it to
     * AnimatedVisibility.
     */
    val lambda5: @Composable AnimatedVisibilityScope.() -> Unit = {
        Divider(
            modifier = Modifier
                .background(
                    color = LocalOzonSemanticColors.current.dividerColor,
                    shape =
                    RoundedCornerShape(
                        bottomEnd = 6.dp,
                        bottomStart = 6.dp,
                    )
                ),
            thickness = 2.dp,
        )
    }
}
