/*
 * Turns a supply state from the data layer into the state used by the supplies list screen. The
 * one method maps each SuppliesStateDTO constant to the SuppliesStateVO constant of the same name.
 * It holds no state, so any number of callers can share one instance.
 */
package supplies2

import ru.renlero.seller.supplies.common.data.dto.SuppliesStateDTO
import ru.renlero.seller.supplies.list.master.presentation.model.SuppliesStateVO

class SupplyStateMapper {

    fun toSuppliesStateVO(state: SuppliesStateDTO): SuppliesStateVO {
        // The when is an expression with no else branch, so it must cover every DTO constant; a
        // new DTO constant stops the build until it is mapped here.
        val suppliesState = when (state) {
            SuppliesStateDTO.DRAFT -> {
                SuppliesStateVO.DRAFT
            }
            // Each branch keeps the name unchanged: for example SUPPLY_VARIANTS_ARRANGING stays
            // SUPPLY_VARIANTS_ARRANGING, and no two DTO states share one VO state.
            SuppliesStateDTO.SUPPLY_VARIANTS_ARRANGING -> {
                SuppliesStateVO.SUPPLY_VARIANTS_ARRANGING
            }

            SuppliesStateDTO.SUPPLY_VARIANT_CONFIRMATION -> {
                SuppliesStateVO.SUPPLY_VARIANT_CONFIRMATION
            }

            SuppliesStateDTO.TIMESLOT_BOOKING -> {
                SuppliesStateVO.TIMESLOT_BOOKING
            }
            SuppliesStateDTO.DATA_FILLING -> {
                SuppliesStateVO.DATA_FILLING
            }
            SuppliesStateDTO.READY_TO_SUPPLY -> {
                SuppliesStateVO.READY_TO_SUPPLY
            }
            SuppliesStateDTO.ACCEPTED_AT_SUPPLY_WAREHOUSE -> {
                SuppliesStateVO.ACCEPTED_AT_SUPPLY_WAREHOUSE
            }
            SuppliesStateDTO.IN_TRANSIT -> {
                SuppliesStateVO.IN_TRANSIT
            }
            SuppliesStateDTO.ACCEPTANCE_AT_STORAGE_WAREHOUSE -> {
                SuppliesStateVO.ACCEPTANCE_AT_STORAGE_WAREHOUSE
            }
            SuppliesStateDTO.REPORTS_CONFIRMATION_AWAITING -> {
                SuppliesStateVO.REPORTS_CONFIRMATION_AWAITING
            }
            SuppliesStateDTO.REPORT_REJECTED -> {
                SuppliesStateVO.REPORT_REJECTED
            }
            SuppliesStateDTO.COMPLETED -> {
                SuppliesStateVO.COMPLETED
            }
            SuppliesStateDTO.REJECTED_AT_SUPPLY_WAREHOUSE -> {
                SuppliesStateVO.REJECTED_AT_SUPPLY_WAREHOUSE
            }
            SuppliesStateDTO.CANCELLED -> {
                SuppliesStateVO.CANCELLED
            }
            SuppliesStateDTO.OVERDUE -> {
                SuppliesStateVO.OVERDUE
            }
            // The NEW and ARCHIVE variants stay separate values in the view layer.
            SuppliesStateDTO.HAS_NO_SUPPLY_VARIANTS_NEW -> {
                SuppliesStateVO.HAS_NO_SUPPLY_VARIANTS_NEW
            }
            SuppliesStateDTO.HAS_NO_SUPPLY_VARIANTS_ARCHIVE -> {
                SuppliesStateVO.HAS_NO_SUPPLY_VARIANTS_ARCHIVE
            }
        }
        // The result is never null, because every branch yields a constant.
        return suppliesState
    }
}
