/*
 * Holds the competitive-position data in memory: the category info, the category list and the
 * positions, each null until set. clear() resets the category info and positions to null and
 * leaves categories unchanged, while release() does nothing.
 */
package ru.renlero.seller.dashboard.common.data.storage

import app.cache.base.Resettable
import ru.renlero.seller.dashboard.competitivePosition.model.response.CompetitivePositionCategoryDTO
import ru.renlero.seller.dashboard.competitivePosition.model.response.CompetitivePositionCategoryInfoDTO
import ru.renlero.seller.dashboard.competitivePosition.model.response.CompetitivePositionDTO

class CompetitivePositionStorage: Resettable {
    var competitivePositionCategoryInfo: CompetitivePositionCategoryInfoDTO? = null
    var categories: List<CompetitivePositionCategoryDTO>? = null
    var positions: List<CompetitivePositionDTO>? = null

    override fun clear() {
        competitivePositionCategoryInfo = null
        positions = null
    }

    override fun release() {}
}
