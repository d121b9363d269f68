/*
 * Shows a snackbar as a Notification inside a swipeable container and emits nothing while the
 * snackbar is null. The container is keyed by the snackbar's uuid, and a dismissal from it calls
 * onDismiss.
 */
package ru.renlero.seller.evdaLia.common.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.uikit.widgets.Notification
import app.snackbar.AlnoNorSnackbar

@Composable
internal fun SwipeableSnackbar(
    snackbar: AlnoNorSnackbar?,
    onDismiss: () -> Unit,
) {
    // Passing null removes the notification from the composition; there is no separate hidden
    // state.
    snackbar?.let {
        SwipeableBradeLinContainer(
            key = it.uuid,
            modifier = AppUtils.paddingAll(Modifier, 8),
            onDismiss = { onDismiss() },
        ) {
            Notification(
                iconRes = it.iconId,
                iconTint = it.iconColor.resolve(),
                text = it.message.resolveCompose(),
            )
        }
    }
}
