/*
 * Previews the ic_m_share_universal drawable as an Icon tinted with the theme's quaternary text
 * color. It has no modifier, and its null description marks it decorative.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
@Preview(showBackground = true)
private fun ReviewDetailContentIconPreview() {
    Icon(
        painter = painterResource(id = R.drawable.ic_m_share_universal),
        contentDescription = null,
        tint = OzonTheme.colors.ozTextQuaternary,
    )
}
