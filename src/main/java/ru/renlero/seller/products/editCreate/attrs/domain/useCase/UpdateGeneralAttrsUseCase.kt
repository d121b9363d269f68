/*
 * Builds an attribute update request from attribute complexes, sends it through the repository's
 * api, and returns only the errors from the response, converted to domain error types. Values are
 * gathered per attribute across the sequences of its own complex, so attributes in different
 * complexes never share values.
 */
package ru.renlero.seller.products.editCreate.attrs.domain.useCase

import app.products.attrs.UpdateGeneralAttrsErrorMapper
import app.products.attrs.ValuesRequestBuilder
import app.attrs.AttrsComplex
import app.attrs.UpdateGeneralAttrs
import app.attrs.UpdateGeneralAttrsError
import app.attrs.UpdateGeneralAttrsErrorDetail
import ru.renlero.seller.products.editCreate.attrs.data.model.UpdateGeneralAttrsAttrItem
import ru.renlero.seller.products.editCreate.attrs.data.model.UpdateGeneralAttrsRequest
import ru.renlero.seller.products.editCreate.attrs.data.model.UpdateGeneralAttrsValues
import ru.renlero.seller.products.editCreate.common.ProductEditCreateRepository

class UpdateGeneralAttrsUseCase(
    private val productEditCreateRepository: ProductEditCreateRepository,
    private val updateGeneralAttrsMapper: UpdateGeneralAttrsErrorMapper,
    private val attrsForRequestMapper: ValuesRequestBuilder,
) {

    suspend fun execute(
        productId: String,
        complexes: List<AttrsComplex>,
    ): UpdateGeneralAttrs {

        // Each attr of every complex becomes exactly one item, even one with no values. Its values
        // come from every sequence of the same complex, tagged with that sequence's position as a
        // string. For example, if attr "a" has matching fields in sequences 0 and 2, its values
        // are tagged "0" and "2".
        val attrs = complexes
            .flatMap { complex ->
                val sequences = complex.sequences
                complex.attrs.map { attr ->
                    val attrId = attr.id
                    UpdateGeneralAttrsAttrItem(
                        id = attrId,
                        values = sequences.flatMapIndexed { index, sequence ->
                            sequence.fields.flatMap { attr ->
                                if (attrId == attr.attrId) {
                                    attr.values.map {
                                        UpdateGeneralAttrsValues(
                                            index.toString(),
                                            it.id,
                                            it.value
                                        )
                                    }
                                } else {
                                    // A sequence with no field for this attribute adds nothing.
                                    emptyList()
                                }
                            }
                        },
                    )
                }
            }

        val updateGeneralAttrs = productEditCreateRepository.api.updateGeneralAttrs(
            UpdateGeneralAttrsRequest(
                attributes = attrs,
                productId = productId
            )
        )

        // Errors keep their order one to one. An empty error list in the response gives a result
        // with no errors.
        return UpdateGeneralAttrs(
            errors = updateGeneralAttrs.errors.map { errors ->
                UpdateGeneralAttrsError(
                    code = errors.code,
                    details = errors.details.map { details ->
                        UpdateGeneralAttrsErrorDetail(
                            code = details.code,
                            message = details.message,
                            // Only the last segment of a dotted name is kept
                            name = details.name.split(".").lastOrNull().orEmpty(),
                            value = details.value
                        )
                    },
                    message = errors.message
                )
            }
        )

    }
}
