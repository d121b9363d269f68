package dashboard.model

import androidx.compose.runtime.Immutable

/**
 * Модель данных для отображения промо-баннера
 *
 * @param id Идетификатор баннера
 * @param url Ссылка для перехода по клику на баннер
 * @param imageUrl Ссылка для получения изображения баннера
 */
@Immutable
data class PromoBannerVO(
    val id: String,
    val url: String,
    val imageUrl: String,
)
