/*
 * Shows a full-width header surface with rounded top corners. Inside it, a row holds an optional
 * back button followed by an optional title. Each is drawn only when its argument is non-null, so
 * with both null the surface is empty.
 */
package ru.renlero.seller.postings.postings.common.presentation.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun ScrollableTopHeader(modifier: Modifier = Modifier, title: String? = null, onBackClick: (() -> Unit)? = null) {
    // The clip runs before fillMaxWidth and rounds only the top two corners by 20dp, leaving the
    // bottom edges square.
    Surface(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .fillMaxWidth()
    ) {
        // Centres the back button and the title vertically against each other.
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (onBackClick != null) {
                IconButton(onClick = onBackClick) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            }
            if (title != null) {
                Text(text = title)
            }
        }
    }
}
