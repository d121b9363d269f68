/*
 * Converts a tree of commercial category responses into view objects. It copies each field one to
 * one and calls itself on nodes, so children at every depth are converted.
 */
package ru.renlero.seller.products.editCreate.selectCategory.domain

import javax.inject.Inject
import ru.renlero.seller.products.common.api.data.model.CommercialCategoryResponse
import ru.renlero.seller.products.editCreate.info.presentation.model.CommercialCategoryVO

class CommercialCategoryMapper @Inject constructor() {
    fun toViewObjects(response: List<CommercialCategoryResponse>): ArrayList<CommercialCategoryVO> {
        // The result list is presized to response.size. Recursion stops at an empty nodes list.
        // For example, one root with two leaf children takes four calls: the root list, its two
        // children, and each leaf's empty nodes.
        return response.mapTo(ArrayList(response.size)) { commercialCategory ->
            CommercialCategoryVO(
                disabled = commercialCategory.disabled,
                id = commercialCategory.id,
                descriptionCategoryId = commercialCategory.descriptionCategoryId,
                descriptionTypeId = commercialCategory.descriptionTypeId,
                name = commercialCategory.name,
                nodes = toViewObjects(commercialCategory.nodes)
            )
        }
    }
}
