package dashboard.model

import app.core.time.UiText

import ru.renlero.seller.dashboard.master.presentation.model.RatingBadgeVO
import ru.renlero.seller.dashboard.master.presentation.model.RatingTypeVO

/**
 * Класс для предоставления данных относительно одного рейтинга
 *
 * @param name Имя рейтинга
 * @param ratingType Тип рейтинга
 * @param value Значение рейтинга
 * @param timeToObservation Время до момента наблюдения за рейтингом
 * @param hintTitle Заголовок для подсказки относительно рейтинга
 * @param hintDescription Описание для подсказки относительно рейтинга
 * @param hintUrl Ссылка для краткого описания для подсказки относительно рейтинга
 */
data class RatingVO(
    val name: String,
    val ratingType: RatingTypeVO,
    val value: String,
    val badge: RatingBadgeVO?,
    val timeToObservation: UiText?,
    val hintDescription: String,
    val hintTitle: String,
    val hintUrl: String,
)
