package product.detail.mapping

import ru.renlero.seller.products.common.api.data.model.AttributeDTO

/**
 * Puts the required attributes of a product before the others; the sort is stable, so each group
 * keeps the server's order.
 */
class AttributeOrderComparator : Comparator<AttributeDTO> {
    override fun compare(first: AttributeDTO, second: AttributeDTO): Int =
        second.isRequired.compareTo(first.isRequired)
}
