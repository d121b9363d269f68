/*
 * Carries the header data naming a return and its current status.
 */
package ru.renlero.seller.returns.detail.master.presentation.model

import java.time.LocalDateTime
import ru.renlero.seller.returns.list.master.presentation.model.ReturnStatusColorVO

/**
 * changeDateTime defaults to the current time when each instance is built.
 */
data class StatusSectionVO(
    val returnNumber: String = "",
    val statusLabel: String = "",
    val statusColor: ReturnStatusColorVO = ReturnStatusColorVO.IN_PROGRESS,
    val changeDateTime: LocalDateTime = LocalDateTime.now(),
)
