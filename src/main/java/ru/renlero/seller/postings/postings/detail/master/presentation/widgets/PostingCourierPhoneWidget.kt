/*
 * Shows a secondary label and, 8dp below it, a rounded, pale-filled box holding the courier phone
 * number on the secondary background. What a tap does is left to the caller through onPhoneClick.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * The phone string is shown exactly as passed. An empty string still leaves the minimum-size box
 * drawn and clickable.
 */
@Composable
fun PostingCourierPhoneWidget(
    phone: String,
    onPhoneClick: () -> Unit
) {

    // With no padding or width modifier, the Column takes the width of its wider child, either the
    // label or the phone box. Outer spacing is up to the parent.
    Column(
        modifier = Modifier
            .background(OzonTheme.colors.ozBgSecondary, RectangleShape)
    ) {
        Text(
            text = stringResource(id = R.string.postings_courier_phone_label),
            color = OzonTheme.colors.ozTextSecondary,
            style = OzonTheme.typography.bodyM
        )
        Spacer(modifier = Modifier.height(8.dp))
        // clip comes before clickable and background, so the press ripple and the fill both stay
        // inside the 8dp rounded corners. The whole box, at least 86x32dp and growing to fit the
        // number, is the tap target, not just the text.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable { onPhoneClick() }
                .background(OzonTheme.colors.ozCtrlPrimaryPale)
                .defaultMinSize(minWidth = 86.dp, minHeight = 32.dp)
        ) {
            // Align centers the padded text inside the box, so the 12dp bottom padding counts as
            // part of its height. The digits therefore sit about 6dp above the box's vertical
            // middle. A tall enough text plus padding makes the box grow past its 32dp minimum.
            Text(
                modifier = Modifier
                    .padding(bottom = 12.dp)
                    .align(Alignment.Center),
                text = phone,
                color = OzonTheme.colors.ozTextAction,
                style = OzonTheme.typography.bodyMBold
            )
        }
    }
}

@Preview
@Composable
fun PostingCourierPhoneWidgetPreview() {
    OzonTheme {

    }
}
