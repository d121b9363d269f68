package ru.renlero.seller.returns.list.master.presentation.model

import app.core.time.ColorSpec
import app.core.time.UiText

/**
 * Модель времени окончания рассмотрения
 * @param timeLabel время, оставшееся до рассмотрения
 * @param timeLabelTextColor цвет текста таймера
 * @param timeLabelBGColor цвет плашки таймера
 */
data class ReturnTimerVO(
    val timeLabel: UiText? = null,
    val timeLabelTextColor: ColorSpec? = null,
    val timeLabelBGColor: ColorSpec? = null
)
