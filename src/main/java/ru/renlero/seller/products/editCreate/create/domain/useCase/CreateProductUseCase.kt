/*
 * Builds a create-product request from the edit/create screen state and the three category ids,
 * sends it through the repository's API, and reshapes the response into a CreateProductVO with the
 * new product id and the errors. Control runs one way: request mapper, then
 * repository.api.createProduct, then error reshaping. Error details are kept only when their name
 * is in CreateProductErrorsMapper.errorFieldNames, equals "rich_content_json", or has "attribute"
 * as its first dot-separated segment.
 */
package ru.renlero.seller.products.editCreate.create.domain.useCase

import app.productcreate.CreateProductErrorDetailVO
import app.productcreate.CreateProductErrorVO
import app.productcreate.CreateProductVO
import ru.renlero.seller.products.editCreate.common.ProductEditCreateRepository
import ru.renlero.seller.products.editCreate.create.domain.mapper.CreateProductErrorsMapper
import ru.renlero.seller.products.editCreate.create.domain.mapper.CreateProductRequestMapper
import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductViewState

class CreateProductUseCase(
    private val productEditCreateRepository: ProductEditCreateRepository,
    private val responseMapper: CreateProductErrorsMapper,
    private val requestMapper: CreateProductRequestMapper,
) {

    /**
     * The category ids go to the request mapper unchanged, so nulls are passed through. Each
     * top-level error is kept even when all of its details are filtered out, which leaves an empty
     * details list. For example, the detail names "attribute.85", "attribute" and "price" become
     * "85", "attribute" (there is no second segment) and "price", and "price" is kept only if it
     * is one of the known field names.
     */
    suspend fun execute(
        editCreateProductViewState: EditCreateProductViewState,
        commercialCategoryId: String?,
        descriptionCategoryId: String?,
        descriptionTypeId: String?,
    ): CreateProductVO = requestMapper.toCreateProductRequest(
        viewState = editCreateProductViewState,
        commercialCategoryId = commercialCategoryId,
        descriptionCategoryId = descriptionCategoryId,
        descriptionTypeId = descriptionTypeId,
    ).let { productEditCreateRepository.api.createProduct(it) }
        .let { response ->
            response.errors
                .map { error ->
                    CreateProductErrorVO(
                        code = error.code,
                        message = error.message,
                        details = error.details
                            // only known fields, rich content and attributes are shown
                            .filter { detail ->
                                detail.name in CreateProductErrorsMapper.errorFieldNames
                                    || detail.name == "rich_content_json"
                                    || detail.name.split(".").getOrNull(0) == "attribute"
                            }
                            .map { detail ->
                                CreateProductErrorDetailVO(
                                    code = detail.code,
                                    message = detail.message,
                                    // "attribute.<id>" is reported by its id
                                    name = detail.name.split(".").let { names ->
                                        if (names.getOrNull(0) == "attribute") names.getOrNull(1) ?: detail.name else detail.name
                                    },
                                    value = detail.value,
                                )
                            },
                    )
                }
                .let { errors ->
                    CreateProductVO(
                        productId = response.productId,
                        errors = errors,
                    )
                }
        }
}
