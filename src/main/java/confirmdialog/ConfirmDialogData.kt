package confirmdialog

import androidx.annotation.DrawableRes
import app.core.time.UiText

/**
 * Модель отображения данных для пользователя
 *
 * @param analyticsScreenName - название экрана для аналитики
 * @param title - заголовок на диалоге
 * @param description - подзаголовок на диалоге
 * @param imageId - иконка на модальном экране
 * @param buttonIconId - иконка внутри кнопки
 * @param confirmButtonKey - ключ подтвердить для аналитики
 * @param confirmButtonText - текст кнопки подтвердить
 * @param confirmButtonAnalyticsKey - ключ кнопки подтвердить для аналитики
 * @param cancelButtonText - текст кнопки отказать
 * @param cancelButtonKey - ключ кнопки отказать для аналитики
 * @param cancelButtonAnalyticsKey - ключ кнопки отказать для аналитики
 * @param skipAnalyticsKey - ключ ничего не делать
 * @param testDialogTag - если требуется использовать тестовый тэг
 */
data class ConfirmDialogData(
    val analyticsScreenName: String,
    val title: UiText,
    val description: UiText,
    @DrawableRes val buttonIconId: Int = 0,
    val cancelButtonAnalyticsKey: String? = null,
    val cancelButtonKey: String? = null,
    val cancelButtonText: UiText? = null,
    val confirmButtonAnalyticsKey: String? = null,
    val confirmButtonKey: String? = null,
    val confirmButtonText: UiText? = null,
    @DrawableRes val imageId: Int = 0,
    val skipAnalyticsKey: String? = null,
    val testDialogTag: String? = null
)
