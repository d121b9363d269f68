/*
 * Stacks a title over a secondary-colored body with a 2dp gap, aligned to the top start. maxLines
 * limits only the title, which ellipsizes when cut; no line limit is set on the body here. A
 * second overload takes string resource ids, resolves them and passes them to the String version.
 */
package ru.renlero.uikit.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun CenterAtom(
    modifier: Modifier,
    title:String,
    body: String,
    maxLines: Int = 1
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            text = title,
            color = OzonTheme.colors.ozTextPrimary,
            maxLines = maxLines,
            style = OzonTheme.typography.bodyL,
            overflow = TextOverflow.Ellipsis

        )

        Spacer(modifier = Modifier.size(2.dp))

        Text(
            text = body,
            color = OzonTheme.colors.ozTextSecondary,
            style = OzonTheme.typography.bodyM,
            overflow = TextOverflow.Ellipsis
        )
    }
}

// Variant taking string resource ids for the title and body
@Composable
fun CenterAtom(
    modifier: Modifier,
    title: Int,
    body: Int,
    maxLines: Int = 1
) {
    // stringResource can only be called from a composable, so the ids are resolved here and passed
    // on with the same modifier and maxLines.
    CenterAtom(
        modifier = modifier,
        title = stringResource(title),
        body = stringResource(body),
        maxLines = maxLines
    )
}
