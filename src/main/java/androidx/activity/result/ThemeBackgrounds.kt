package androidx.activity.result

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ru.renlero.uikit.theme.OzonTheme

/**
 * The app's merged helper that its screens call as `ThemeBackgrounds.primaryBackground(OzonTheme, currentComposer, changed,
 * modifier)`: the modifier laid on the theme's primary background colour.
 */
object ThemeBackgrounds {

    /** [modifier] with the primary background colour of [theme] behind it. */
    @Composable
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun primaryBackground(theme: OzonTheme, composer: Composer, changed: Int, modifier: Modifier): Modifier =
        modifier.background(OzonTheme.colors.ozBgPrimary)
}
