/*
 * Keeps three composable lambdas as top-level values so they can be reused: a toolbar help icon, a
 * full-width disclaimer for the media error popup, and a preview of the image edit screen.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.LocalOzonSemanticColors
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerType

/**
 * The icon's content description comes from a string resource, so its accessibility text follows
 * the app locale.
 */
internal val editToolbarActionIcon: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_m_circle_question),
        stringResource(R.string.product_detail_edit_toolbar_action),
        tint = Color.c
    )
}

/**
 * The text colour is read from a composition local, so the theme that supplies it must be in scope
 * wherever this is invoked.
 */
internal val yandexErrorDisclaimer: @Composable () -> Unit = {
    Disclaimer(
        Modifier.fillMaxWidth(),
        DisclaimerType.POSITIVE,
        R.drawable.ic_m_no_photo,
        LocalOzonSemanticColors.current.textAlias,
        stringResource(R.string.edit_media_error_yandex_popup)
    )
}

/**
 * The empty trailing lambda ignores every action, so taps in the preview do nothing.
 */
internal val imageEditScreenPreview: @Composable () -> Unit = {
    ImageEditScreen(ImageEditPreviewState) { }
}
