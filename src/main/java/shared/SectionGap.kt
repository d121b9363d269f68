package shared

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

/** The full-width gap between two sections of a list, in the screen's primary background. */
@Composable
fun SectionGap() {
    Spacer(
        Modifier
            .fillMaxWidth()
            .height(8.dp)
            .background(OzonTheme.colors.ozBgPrimary)
    )
}
