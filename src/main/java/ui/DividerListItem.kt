package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.widgets.AppDivider

/** The separator between the rows of a list: [AppDivider] indented by the rows' 16dp start padding. */
@Composable
fun DividerListItem(modifier: Modifier = Modifier) {
    AppDivider(startIndent = 16.dp, modifier = modifier)
}
