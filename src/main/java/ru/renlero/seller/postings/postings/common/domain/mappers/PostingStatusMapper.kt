/*
 * Translates posting statuses between the data-layer DTO enum and the presentation VO enum in both
 * directions. toVo is total over the DTO constants and always returns a VO. toDto accepts a
 * nullable VO and returns null for both null and ALL, which has no DTO counterpart. For every DTO
 * constant listed, toDto(toVo(x)) returns x.
 */
package ru.renlero.seller.postings.postings.common.domain.mappers

import ru.renlero.seller.postings.postings.common.data.model.dto.PostingStatusDTO
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO

class PostingStatusMapper {

    /**
     * The when is used as an expression with no else branch, so a new DTO constant will not
     * compile until an arm is added here.
     */
    fun toVo(postingStatusDTO: PostingStatusDTO): PostingStatusVO {
        return when (postingStatusDTO) {
            PostingStatusDTO.ACCEPTANCE_IN_PROGRESS -> {
                PostingStatusVO.ACCEPTANCE_IN_PROGRESS
            }
            PostingStatusDTO.ARBITRATION -> {
                PostingStatusVO.ARBITRATION
            }
            PostingStatusDTO.AWAITING_DELIVER -> {
                PostingStatusVO.AWAITING_DELIVER
            }
            PostingStatusDTO.AWAITING_PACKAGING -> {
                PostingStatusVO.AWAITING_PACKAGING
            }
            PostingStatusDTO.AWAITING_REGISTRATION -> {
                PostingStatusVO.AWAITING_REGISTRATION
            }
            PostingStatusDTO.CANCELLED -> {
                PostingStatusVO.CANCELLED
            }
            PostingStatusDTO.CLIENT_ARBITRATION -> {
                PostingStatusVO.CLIENT_ARBITRATION
            }
            PostingStatusDTO.DELIVERED -> {
                PostingStatusVO.DELIVERED
            }
            PostingStatusDTO.DELIVERING -> {
                PostingStatusVO.DELIVERING
            }
            PostingStatusDTO.DRIVER_PICKUP -> {
                PostingStatusVO.DRIVER_PICKUP
            }
            PostingStatusDTO.NOT_ACCEPTED -> {
                PostingStatusVO.NOT_ACCEPTED
            }
            PostingStatusDTO.SENT_BY_SELLER -> {
                PostingStatusVO.SENT_BY_SELLER
            }
        }
    }

    /**
     * Besides the twelve constants shared with the DTO, the VO has ALL, so this direction cannot
     * be total and returns a nullable DTO.
     */
    fun toDto(postingStatusVO: PostingStatusVO?): PostingStatusDTO? {
        return when (postingStatusVO) {
            PostingStatusVO.ACCEPTANCE_IN_PROGRESS -> {
                PostingStatusDTO.ACCEPTANCE_IN_PROGRESS
            }
            PostingStatusVO.ARBITRATION -> {
                PostingStatusDTO.ARBITRATION
            }
            PostingStatusVO.AWAITING_DELIVER -> {
                PostingStatusDTO.AWAITING_DELIVER
            }
            PostingStatusVO.AWAITING_PACKAGING -> {
                PostingStatusDTO.AWAITING_PACKAGING
            }
            PostingStatusVO.AWAITING_REGISTRATION -> {
                PostingStatusDTO.AWAITING_REGISTRATION
            }
            PostingStatusVO.CANCELLED -> {
                PostingStatusDTO.CANCELLED
            }
            PostingStatusVO.CLIENT_ARBITRATION -> {
                PostingStatusDTO.CLIENT_ARBITRATION
            }
            PostingStatusVO.DELIVERED -> {
                PostingStatusDTO.DELIVERED
            }
            PostingStatusVO.DELIVERING -> {
                PostingStatusDTO.DELIVERING
            }
            PostingStatusVO.DRIVER_PICKUP -> {
                PostingStatusDTO.DRIVER_PICKUP
            }
            PostingStatusVO.NOT_ACCEPTED -> {
                PostingStatusDTO.NOT_ACCEPTED
            }
            PostingStatusVO.SENT_BY_SELLER -> {
                PostingStatusDTO.SENT_BY_SELLER
            }
            // ALL and a null input both give null, so a caller cannot tell them apart from the
            // result.
            PostingStatusVO.ALL -> {
                null
            }
            null -> {
                null
            }
        }
    }
}
