package spacer

import androidx.compose.runtime.Composable
import ru.renlero.uikit.widgets.columnSpacerHeight

/** The vertical gap between two blocks of a screen, [height] in dp (the kit's column spacer). */
@Composable
fun betweenBlockSpacer(height: Float) {
    columnSpacerHeight(height)
}
