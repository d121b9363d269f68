/*
 * Holds a shared list of nine request field names beside nested holder classes; the mapper and its
 * holders only store the object they are constructed with.
 */
package ru.renlero.seller.products.editCreate.create.domain.mapper

class CreateProductErrorsMapper(private val createProductErrorsMapper: CreateProductErrorsMapperDeps) {

    companion object {
        val errorFieldNames: List<String> = listOf(
            "depth", "height", "name", "offer_id", "old_price",
            "price", "vat", "weight", "width"
        )
    }

    class CreateProductErrorDetailsMapper()

    class CreateProductErrorsMapperDeps(private val createProductErrorDetailsMapper: CreateProductErrorDetailsMapper)
}
