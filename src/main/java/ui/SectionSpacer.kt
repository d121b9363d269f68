package ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The gap between a list's header sections: 8 dp, as the questions tab puts above and below its
 * filters.
 */
@Composable
fun SectionSpacer() {
    Spacer(modifier = Modifier.height(8.dp))
}
