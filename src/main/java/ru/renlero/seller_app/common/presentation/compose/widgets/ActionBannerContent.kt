/*
 * Holds a composable lambda that draws one ActionBanner with a title, message and action label
 * from string resources and MESSAGE severity.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R

internal val actionBannerContent = @Composable {
    // stringResource sits inside the lambda because it needs the composition's resources; the 4.dp
    // padding wraps the whole banner.
    ActionBanner(
        modifier = Modifier.padding(4.dp),
        title = stringResource(R.string.chats_new_chat_title),
        message = stringResource(R.string.banner_disabled_notifications_description),
        actionTitle = stringResource(R.string.dialogs_disabled_notifications_confirm),
        severity = Severity.MESSAGE,
    )
}
