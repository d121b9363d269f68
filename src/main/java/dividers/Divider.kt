package dividers

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

/** A full-width separator line in the theme's separator colour. */
@Composable
fun divider() {
    Divider(color = OzonTheme.colors.ozSeparator)
}
