/*
 * Previews only the ic_s_cross drawable as a plain Image at its intrinsic size. Its null
 * contentDescription makes accessibility services skip it.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller_app.R

@Composable
@Preview(showBackground = true)
private fun ReviewAnswerIconPreview() {
    Image(painter = painterResource(id = R.drawable.ic_s_cross), contentDescription = null)
}
