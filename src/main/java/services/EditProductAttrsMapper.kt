/*
 * Turns the answer of an attributes check or update into view objects. Each error keeps its code
 * and message, and each of its details keeps its code, message and value. The detail's field is
 * translated from the DTO enum to the presentation enum by the private map.
 */
package services

import app.offer.EditProductAttrsErrorDetailVO
import app.offer.EditProductAttrsErrorVO
import app.offer.EditProductAttrsVO
import ru.renlero.seller.products.editCreate.info.model.EditProductAttrsFieldDTO
import ru.renlero.seller.products.editCreate.info.model.EditProductAttrsResponse
import ru.renlero.seller.products.editCreate.info.presentation.model.EditProductAttrsFieldVO

/** The answer of a product's common attributes check or update: its errors, each field's by name. */
class EditProductAttrsMapper {
    /**
     * Errors and their details keep their order. An empty error list gives a view object with no
     * errors.
     */
    fun map(response: EditProductAttrsResponse): EditProductAttrsVO =
        EditProductAttrsVO(
            response.errors.map { error ->
                EditProductAttrsErrorVO(
                    code = error.code,
                    details = error.details.map { detail ->
                        EditProductAttrsErrorDetailVO(detail.code, detail.message, map(detail.name), detail.value)
                    },
                    message = error.message,
                )
            }
        )

    /**
     * Looks up the presentation constant by the DTO constant's name. Every other DTO constant
     * needs a presentation constant of the same name, or valueOf throws IllegalArgumentException.
     */
    private fun map(field: EditProductAttrsFieldDTO): EditProductAttrsFieldVO = when (field) {
        // DEPTH is shown as LENGHT rather than looked up by name.
        EditProductAttrsFieldDTO.DEPTH -> EditProductAttrsFieldVO.LENGHT
        else -> EditProductAttrsFieldVO.valueOf(field.name)
    }
}
