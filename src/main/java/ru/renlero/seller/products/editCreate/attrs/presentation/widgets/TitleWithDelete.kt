/*
 * Lays out a title and a delete button in one row, and passes the button's click straight to the
 * caller's onDeleteClick.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonSecondary

/**
 * Only the outer Row gets the caller's modifier; the text and the button each build their own from
 * a fresh Modifier.
 */
@Composable
internal fun TitleWithDelete(
    modifier: Modifier = Modifier,
    title: String,
    onDeleteClick: () -> Unit
) {
    Row(
        modifier = modifier
    ) {
        // weight(1f) gives the title all the width the button leaves, so a long title shrinks
        // instead of pushing the button out of the row.
        Text(
            modifier = AppUtils.paddingSides(Modifier, 0f, 22f, 0f, 14f, 5)
                .weight(1f),
            text = title,
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyL
        )
        // Since it has no weight, the button keeps its own width.
        AppButtonSecondary(
            modifier = AppUtils.paddingSides(Modifier, 0f, 16f, 0f, 0f, 13),
            textColor = OzonTheme.colors.ozTextAction,
            iconRes = R.drawable.ic_s_cross_compact,
            color = OzonTheme.colors.ozCtrlPrimaryPale,
            onClick = onDeleteClick
        )
    }
}
