package ru.renlero.seller.products.editCreate.selectCategory.domain

import javax.inject.Inject
import products.view.ProductEditRepository
import ru.renlero.seller.products.editCreate.info.presentation.model.CommercialCategoryVO

class GetCommercialCategoryUseCase @Inject constructor(
    private val productsRepository: ProductEditRepository,
    private val mapper: CommercialCategoryMapper
) {

    /**
     * Passes forceNetwork = false, so no refresh is forced. The whole category tree is mapped
     * before returning.
     */
    suspend fun execute(): List<CommercialCategoryVO> {
        return mapper.toViewObjects(productsRepository.loadCommercialCategories(forceNetwork = false))
    }
}
