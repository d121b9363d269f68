package app.snackbar

import androidx.annotation.DrawableRes
import app.core.time.ColorSpec
import app.core.time.UiText
import ru.renlero.seller_app.core.ui.compose.utils.SideEffect

/**
 * Снекбар рекламной кампании.
 *
 * @param message Текст внутри снекбара.
 */
data class AlnoNorSnackbarVO(
    val message: UiText,
    @DrawableRes val iconId: Int,
    val iconColor: ColorSpec,
) : SideEffect()
