/*
 * Answers whether the ACTS_LT_TOGGLE feature is available by checking, in order, the feature flag,
 * the cached delivery-method counts and the selected warehouse type.
 */
package ru.renlero.seller.postings.postings.list.master.domain

import app.util.ViewUtils
import search2.SearchFilterState

import ru.renlero.seller.operationsStream.api.core.OperationsFeatureFlags
import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.presentation.vo.WarehouseTypeVO

class ActsLtAvailabilityChecker(
    private val cache: SearchFilterState,
    private val postingsRepository: PostingsRepository,
) {

    fun isActsLtAvailable(): Boolean {
        // With the flag off it returns before the cache or repository is read.
        if (!ViewUtils.isFeatureEnabled(OperationsFeatureFlags.ACTS_LT_TOGGLE)) {
            return false
        }
        return cache.countsByDeliveryMethod.isNotEmpty() &&
            postingsRepository.getSelectedWarehouseType() == WarehouseTypeVO.FBS
    }
}
