/*
 * Checks whether a posting DTO carries the fields its warehouse type needs. FBO postings always
 * pass. FBS postings pass only when every product has all four requirement flags set and
 * isExpress, tplIntegrationType and deliveryMethod are non-null.
 */
package app.postings.validation

import ru.renlero.seller.postings.postings.common.data.model.dto.PostingDTO
import ru.renlero.seller.postings.postings.common.data.model.dto.WarehouseTypeDTO.FBO
import ru.renlero.seller.postings.postings.common.data.model.dto.WarehouseTypeDTO.FBS

object PostingValidator {

    @JvmStatic
    fun isPostingValid(postingDTO: PostingDTO): Boolean {
        return when (postingDTO.warehouseType) {
            // An FBS posting with no products passes the product check, because all on an empty
            // list returns true.
            FBS ->
                postingDTO.products.all {
                    it.isMandatoryMarkRequired != null
                            && it.isRnptNeeded != null
                            && it.isGtdNeeded != null
                            && it.isCountryNeeded != null
                } && postingDTO.isExpress != null
                    && postingDTO.tplIntegrationType != null
                    && postingDTO.deliveryMethod != null
            FBO -> true
        }
    }
}
