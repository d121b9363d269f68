/*
 * Copies each value of a search-attributes response into a presentation item with the same id,
 * info, picture and value, keeping response order; an empty response gives an empty list.
 */
package app.products.attrs

import ru.renlero.seller.products.editCreate.attrs.data.model.GetResultForSearchAttrsResponse
import searchattr.GetResultForSearchAttrsVO as SearchAttrVO

object SearchAttrsMapper {
    fun mapSearchAttrValues(
        response: GetResultForSearchAttrsResponse
    ): List<SearchAttrVO> {
        return response.values.map {
            SearchAttrVO(
                id = it.id,
                info = it.info,
                picture = it.picture,
                value = it.value
            )
        }
    }
}
