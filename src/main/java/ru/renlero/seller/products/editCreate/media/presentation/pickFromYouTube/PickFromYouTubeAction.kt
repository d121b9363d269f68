package ru.renlero.seller.products.editCreate.media.presentation.pickFromYouTube

import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import app.screens.PickFromYouTubeScreen

/**
 * Класс, представляющие экшены для управления состоянием экрана вставки ссылки на видео с YouTube.
 */
sealed class PickFromYouTubeAction {

    /**
     * Экшен, указывающий на отправку ссылки, которая подлежит валидации.
     */
    object SubmitLink : PickFromYouTubeAction()

    /**
     * Экшен, запускаемый при нажатии на кнопку удаления ссылки.
     * @param index Индекс ссылки, которую необходимо удалить.
     */
    data class OnDeleteClick(val index: Int) : PickFromYouTubeAction()

    /**
     * Экшен, указывающий на подтверждение выбора валидной ссылки.
     */
    object Confirm : PickFromYouTubeAction()

    /**
     * Предоставляет доступ к аргументам при старте экрана
     */
    data class ArgumentsTaken(
        val arguments: ScreenArgs<PickFromYouTubeScreen>
    ) : PickFromYouTubeAction()

    /**
     * Carries no data, so like SubmitLink and Confirm a single object instance serves every
     * dispatch.
     */
    object Back : PickFromYouTubeAction()

}
