/*
 * Builds a CreateProductRequest from the edit/create screen's view state plus optional category
 * IDs from the caller. It takes info, category, media and attribute sections from
 * EditCreateProductViewState, throws when info, category or currency is missing, converts VAT and
 * prices, rewrites a zero-filled placeholder barcode, filters media, and flattens attribute groups
 * into per-attribute value lists.
 */
package ru.renlero.seller.products.editCreate.create.domain.mapper

import ru.renlero.seller.products.editCreate.create.data.model.CreateProductAttributesDTO
import ru.renlero.seller.products.editCreate.create.data.model.CreateProductAttributesValueDTO
import ru.renlero.seller.products.editCreate.create.data.model.CreateProductRequest
import ru.renlero.seller.products.editCreate.create.data.model.CreateProductVideoItemDTO
import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductViewState
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaState
import priceformat.StringResources

class CreateProductRequestMapper(private val attrsMapper: CreateProductAttributesMapper) {
    /**
     * Placeholder barcodes: the zero-filled form found among the entered barcodes is replaced by
     * the short form in the request.
     */
    object VALUE_WITHOUT_BARCODE {
        const val VALUE = "OZN"
        const val VALUE_ZERO_FILLED = "OZNXXXXXXXXXX"
    }

    fun toCreateProductRequest(
        viewState: EditCreateProductViewState,
        commercialCategoryId: String?,
        descriptionCategoryId: String?,
        descriptionTypeId: String?,
    ): CreateProductRequest {
        val infoState = viewState.infoState

        // checkNotNull throws IllegalStateException with this message when the info section is
        // empty.
        val info = checkNotNull(infoState.content) { "Информация о товаре не заполнена" }

        val categoryState = viewState.categoryState

        // Explicit IDs are used only as a pair: if either is null, both come from the selected
        // category, and both are null when no category is selected.
        val (selectedDescriptionCategoryId, selectedDescriptionTypeId) =
            if (descriptionCategoryId != null && descriptionTypeId != null) {
                descriptionCategoryId to descriptionTypeId
            } else {
                val selectedCategory = categoryState.selectedCategory
                selectedCategory?.descriptionCategoryId to selectedCategory?.descriptionTypeId
            }
        // commercialCategoryId takes precedence over the selected category's id; with neither,
        // IllegalStateException is thrown.
        val categoryId:String = commercialCategoryId
            ?: categoryState.selectedCategory
                ?.id
            ?: throw IllegalStateException("Категория не выбрана")

        val name = info.name
        val offerId = info.offerId
        // The info length field is sent as depth.
        val depth = info.length
        val height = info.height
        val weight = info.weight
        val width = info.width

        val vatPercentage = info.vat
        var vatDouble: Double? = null
        if (vatPercentage != null) {
            // VAT is held as a percentage and sent as a fraction, e.g. 20 becomes 0.2; a null vat
            // stays null.
            vatDouble = vatPercentage.toDouble() / 100
        }

        // Empty price fields are parsed as "0".
        val price = StringResources.parsePrice(info.price.ifEmpty { "0" })
        val oldPrice = StringResources.parsePrice(info.priceBeforeSale.ifEmpty { "0" })

        // A missing currency section or code throws IllegalArgumentException.
        val currencyCode = infoState.attributeContent?.currency?.code
        if (currencyCode == null) {
            throw IllegalArgumentException("Required value was null.")
        }

        val rawBarcodes: List<String> =
            info.barcodes.map { it.barcode }
        val normalizedBarcodes = mutableListOf<String>()
        normalizedBarcodes.addAll(rawBarcodes)
        // A zero-filled placeholder barcode is sent as the bare prefix
        if (rawBarcodes.contains(VALUE_WITHOUT_BARCODE.VALUE_ZERO_FILLED)) {
            normalizedBarcodes.removeIf { it == VALUE_WITHOUT_BARCODE.VALUE_ZERO_FILLED }
            normalizedBarcodes.add(VALUE_WITHOUT_BARCODE.VALUE)
        }

        val mediaState = viewState.mediaState
        // Only photos in MediaState.Initial are sent, and those without a url are dropped.
        val photoList = mediaState.photoList.filter { it.state == MediaState.Initial }
        val photos = photoList.mapNotNull { it.url }
        // Videos without a url are skipped; a missing title is sent as an empty string.
        val videos = mediaState.videoList.mapNotNull { item ->
            item.url?.let { CreateProductVideoItemDTO(it, item.title ?: "")
            }
        }
        val cover = mediaState.videoCover
        val coverUrl = cover?.url
        // The cover is a list of zero or one item, empty when there is no cover or it has no url.
        val coverPart = listOfNotNull(
            if (cover != null && coverUrl != null) CreateProductVideoItemDTO(coverUrl, cover.title ?: "") else null
        )
        val colorSampleUrl = mediaState.colorSample?.url
        val richContent = mediaState.richContent

        val attrs = viewState.attrsState.complexes ?: emptyList()
        val attrsDto = mutableListOf<CreateProductAttributesDTO>()

        for (group in attrs) {
            for (attr in group.attrs) {
                // One DTO per attribute per group, gathering every matching field's values across
                // the group's sequences, tagged with the sequence index as text: sequence 0 with
                // values a, b and sequence 1 with c give ("0",a), ("0",b), ("1",c).
                attrsDto += CreateProductAttributesDTO(
                    attr.id,
                    group.sequences.withIndex().flatMap { sequenceIndexed ->
                        val sequence = sequenceIndexed.value
                        val idx = sequenceIndexed.index
                        sequence.fields
                            .filter { field -> attr.id == field.attrId }
                            .flatMap { field ->
                                field.values.map { value ->
                                    CreateProductAttributesValueDTO(
                                        idx.toString(),
                                        value.id,
                                        value.value
                                    )
                                }
                            }
                    }
                )
            }
        }

        // Arguments are positional, so their order must match the CreateProductRequest
        // constructor.
        return CreateProductRequest(
            name,
            offerId,
            categoryId,
            selectedDescriptionCategoryId,
            selectedDescriptionTypeId,
            weight,
            width,
            depth,
            height,
            vatDouble,
            price,
            oldPrice,
            currencyCode,
            normalizedBarcodes.toList(),
            photos,
            videos,
            coverPart,
            colorSampleUrl,
            richContent,
            attrsDto,
        )
    }

    class CreateProductAttributesMapper(val attrsValuesMapper: CreateProductAttributesValuesMapper)

    class CreateProductAttributesValuesMapper

}
