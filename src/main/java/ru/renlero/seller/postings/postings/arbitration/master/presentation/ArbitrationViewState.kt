package ru.renlero.seller.postings.postings.arbitration.master.presentation

import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.ArbitrationPostingItem
import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.FileModeVO
import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.FileVO
import ru.renlero.uikit.theme.OzonSemanticColors
import ui.sideeffect.SideEffectVO
import app.core.time.ColorSpec

/**
 * requireFileWarningColor is declared in the body, so equals and copy() ignore it, and every new
 * instance recomputes it from isFileRequireWarning.
 */
data class ArbitrationViewState(
    /**
     * @property fileList Список файлов для загрузки
     * @property arbitrationPostingList Список отправлений для арбитража
     * @property arbitrationDisclaimer Дисклеймер арбитража
     * @property reasonMessage Сообщение о причине
     * @property isReasonMessageError Состояние ошибки для сообщения о причине
     * @property isFileRequireWarning Флаг предупреждения об обязательности загрузки файла
     * @property disclaimer Дисклеймер
     * @property snackbar Сообщение для снэк бара
     * @property isButtonEnabled Доступность кнопки
     * @property isLoadFileButtonEnabled Доступность кнопки загрузки файла
     * @property isFullscreenLoading Индикатор полноэкранной загрузки
     */
    val fileList: List<FileVO> = emptyList(),
    val arbitrationPostingList: List<ArbitrationPostingItem> = emptyList(),
    val arbitrationDisclaimer: ArbitrationDisclaimer? = ArbitrationDisclaimer(),
    val reasonMessage: String? = null,
    val isReasonMessageError: Boolean = false,
    val isFileRequireWarning: Boolean = false,
    val disclaimer: ArbitrationDisclaimer? = ArbitrationDisclaimer(0),
    val snackbar: SideEffectVO? = null,
    val isButtonEnabled: Boolean = true,
    val isLoadFileButtonEnabled: Boolean = true,
    val isFullscreenLoading: Boolean = false,
) {

    // Цвет предупреждения о загрузке файла: негативный, если загрузка обязательна
    val requireFileWarningColor = if (isFileRequireWarning) {
        ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative)
    } else {
        ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimary)
    }

    fun withFileMode(id: String, mode: FileModeVO): ArbitrationViewState = copy(
        fileList = fileList.firstOrNull { it.id == id }?.let {
            // Every file with this id is replaced by the first match carrying the new mode, so
            // duplicate ids end up identical. An unknown id leaves the list untouched.
            fileList.map { file ->
                if (file.id == it.copy(mode = mode).id) it.copy(mode = mode) else file
            }
        } ?: fileList
    )

    fun withFullscreenLoading(
        isFullscreenLoading: Boolean
    ): ArbitrationViewState = copy(
        isFullscreenLoading = isFullscreenLoading
    )

    /**
     * Кнопка загрузки файла доступна, пока файлов без ошибки меньше пяти.
     */
    fun updateButtonEnabled(): ArbitrationViewState {
        // Files in ERROR mode don't count toward the limit of five. With 4 loaded and 3 failed the
        // button stays enabled; with 5 loaded it turns off.
        return copy(
            isLoadFileButtonEnabled = fileList
                .count { it.mode != FileModeVO.ERROR } < 5
        )
    }

    fun withSnackbar(
        snackbar: SideEffectVO?
    ): ArbitrationViewState =
        copy(snackbar = snackbar)

}
