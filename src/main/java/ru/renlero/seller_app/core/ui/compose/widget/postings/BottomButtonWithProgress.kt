/*
 * Shows either a small progress spinner or the regular bottom button, chosen by inProgress, with
 * every other argument passed straight through to BottomButton2 in positional order.
 */
package ru.renlero.seller_app.core.ui.compose.widget.postings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun BottomButtonWithProgress(
    modifier: Modifier = Modifier,
    inProgress: Boolean = false,
    title: String,
    subtitle: String = "",
    enabled: Boolean = false,
    outlined: Boolean = false,
    filled: Boolean = true,
    visible: Boolean = true,
    onSecondaryClick: () -> Unit = {},
    text1: String = "",
    text2: String = "",
    onClick: () -> Unit,
) {
    // While inProgress is true, the title, texts and click handlers are not used at all, so no
    // click can reach onClick or onSecondaryClick until progress ends.
    if (inProgress) {
        // The progress indicator ignores the caller's modifier and uses its own padding
        ButtonProgress(
            Modifier.padding(vertical = 30.dp)
        )
    } else {
        BottomButton2(
            modifier,
            title,
            subtitle,
            enabled,
            outlined,
            visible,
            filled,
            onSecondaryClick,
            text1,
            text2,
            onClick,
        )
    }
}
