/*
 * Converts carriage status codes from the response model into two presentation forms. One is a
 * coarse act state that merges many codes into a few buckets. The other is a one-to-one status
 * that keeps every code. Each function is an exhaustive when expression over CarriageStatusDTO, so
 * adding a constant to that enum forces a branch in both. The two functions share no state and can
 * be called in any order.
 */
package postings.carriages.mapping

import ru.renlero.seller.postings.carriages.common.data.model.response.CarriageStatusDTO
import ru.renlero.seller.postings.carriages.detail.master.presentation.model.CarriageStatusVO
import ru.renlero.seller.postings.carriages.list.master.presentation.model.CarriageStateStatus

class CarriageStatusMapper {
    /**
     * Collapses the seventeen DTO statuses into five lifecycle buckets. For example,
     * COMPLETION_FAILED lands in ACT_FORMED rather than ACT_WITH_ERROR, so only ERROR produces the
     * error state.
     */
    fun toCarriageStateStatus(status: CarriageStatusDTO): CarriageStateStatus {
        return when (status) {
            // Pending, successful, in-process, retrying and new statuses all report that the act
            // is still being formed.
            CarriageStatusDTO.PENDING,
            CarriageStatusDTO.SUCCESS,
            CarriageStatusDTO.IN_PROCESS,
            CarriageStatusDTO.AWAITING_RETRY,
            CarriageStatusDTO.NEW -> CarriageStateStatus.ACT_IN_FORMING
            // ERROR is the only status that maps to the error bucket.
            CarriageStatusDTO.ERROR -> CarriageStateStatus.ACT_WITH_ERROR
            // Every completion-stage status, even a failed completion, reports the act as formed,
            // as do sent, formed and received.
            CarriageStatusDTO.COMPLETION_FAILED,
            CarriageStatusDTO.COMPLETION_PROCESSING,
            CarriageStatusDTO.COMPLETION_ENQUEUED,
            CarriageStatusDTO.COMPLETED,
            CarriageStatusDTO.SENDED,
            CarriageStatusDTO.FORMED,
            CarriageStatusDTO.RECEIVED -> CarriageStateStatus.ACT_FORMED
            // All three cancellation stages, including a failed cancellation, map to the canceling
            // state.
            CarriageStatusDTO.CANCELATION_FAILED,
            CarriageStatusDTO.CANCELATION_PROCESSING,
            CarriageStatusDTO.CANCELATION_ENQUEUED -> CarriageStateStatus.ACT_IN_CANCELING
            // EMPTY keeps a bucket of its own and is not merged into any other state.
            CarriageStatusDTO.EMPTY -> CarriageStateStatus.ACT_EMPTY_STATUS
        }
    }

    /**
     * Maps each DTO constant to the VO constant of the same name. It keeps every distinction that
     * toCarriageStateStatus discards, such as COMPLETED versus COMPLETION_FAILED.
     */
    fun toCarriageStatusVO(status: CarriageStatusDTO): CarriageStatusVO {
        // This is an exhaustive expression as well, so the VO enum must have a counterpart for
        // every DTO constant.
        return when (status) {
            CarriageStatusDTO.PENDING -> CarriageStatusVO.PENDING
            CarriageStatusDTO.SUCCESS -> CarriageStatusVO.SUCCESS
            CarriageStatusDTO.IN_PROCESS -> CarriageStatusVO.IN_PROCESS
            CarriageStatusDTO.AWAITING_RETRY -> CarriageStatusVO.AWAITING_RETRY
            CarriageStatusDTO.NEW -> CarriageStatusVO.NEW
            CarriageStatusDTO.ERROR -> CarriageStatusVO.ERROR
            CarriageStatusDTO.COMPLETION_FAILED -> CarriageStatusVO.COMPLETION_FAILED
            CarriageStatusDTO.COMPLETION_PROCESSING -> CarriageStatusVO.COMPLETION_PROCESSING
            CarriageStatusDTO.COMPLETION_ENQUEUED -> CarriageStatusVO.COMPLETION_ENQUEUED
            CarriageStatusDTO.COMPLETED -> CarriageStatusVO.COMPLETED
            CarriageStatusDTO.SENDED -> CarriageStatusVO.SENDED
            CarriageStatusDTO.FORMED -> CarriageStatusVO.FORMED
            CarriageStatusDTO.RECEIVED -> CarriageStatusVO.RECEIVED
            CarriageStatusDTO.CANCELATION_FAILED -> CarriageStatusVO.CANCELATION_FAILED
            CarriageStatusDTO.CANCELATION_PROCESSING -> CarriageStatusVO.CANCELATION_PROCESSING
            CarriageStatusDTO.CANCELATION_ENQUEUED -> CarriageStatusVO.CANCELATION_ENQUEUED
            CarriageStatusDTO.EMPTY -> CarriageStatusVO.EMPTY
        }
    }
}
