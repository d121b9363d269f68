/*
 * Draws the ic_s_confirm_compact icon, tinted with the theme's primary accent color and wrapped to
 * its content size with a 4 dp start gap.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
@Preview(showBackground = true)
fun ReviewCommentIconPreview(text: String) {

    // The 4 dp start padding belongs to the modifier passed to Icon, so the gap counts toward the
    // icon's measured width.
    val mod = Modifier
        .wrapContentSize()
        .padding(start = 4.dp)

    // A null contentDescription marks the icon as decorative for accessibility services.
    Icon(
        modifier = mod,
        painter = painterResource(id = R.drawable.ic_s_confirm_compact),
        contentDescription = null,
        tint = OzonTheme.colors.ozAccentPrimary,
    )
}
