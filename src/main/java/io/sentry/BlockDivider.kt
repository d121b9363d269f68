package io.sentry

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renlero.uikit.theme.OzonTheme

/** The full-width separator line between two blocks of a form. */
@Composable
fun BlockDivider() {
    Divider(modifier = Modifier.fillMaxWidth(), color = OzonTheme.colors.ozSeparator)
}
