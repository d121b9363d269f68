/*
 * Builds a ship request for one posting, sends it through the repository's api and returns its
 * EmptyResponse. The assembly type chooses which in-memory source supplies the package list.
 * Splittable postings use the split items, each item with products becoming one package. Default
 * postings use the cached posting, with all of its products in a single package. The posting must
 * already be cached under its number before the default path is called.
 */
package ru.renlero.seller.postings.postings.common.domain

import app.posting.SplitPostingState as SplitPostingInMemoryStorage
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage
import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.data.model.dto.PackageShipDTO
import ru.renlero.seller.postings.postings.common.data.model.dto.ProductShipDTO
import ru.renlero.seller.postings.postings.common.data.model.request.PostingShipRequest
import ru.renlero.seller_app.core.data.model.EmptyResponse

class PostingShipUseCase(
    private val postingsRepository: PostingsRepository,
    private val postingInMemoryStorage: PostingInMemoryStorage,
    private val splitPostingInMemoryStorage: SplitPostingInMemoryStorage,
) {
    suspend fun shipPosting(postingNumber: String, assemblyType: NewAssemblyType): EmptyResponse = postingsRepository.api.setPostingShip(
        PostingShipRequest(
            postingNumber = postingNumber,
            packages = when (assemblyType) {
                // Items with no products are dropped, so three split items with one empty give two
                // packages; each product's id and quantity are copied unchanged.
                NewAssemblyType.ASSEMBLY_SPLITTABLE_POSTING -> splitPostingInMemoryStorage.splitItems
                    .filter { it.products.isNotEmpty() }
                    .map { postingItem ->
                        PackageShipDTO(
                            products = postingItem.products.map { product ->
                                ProductShipDTO(
                                    productId = product.id,
                                    quantity = product.quantity,
                                )
                            },
                        )
                    }

                NewAssemblyType.ASSEMBLY_DEFAULT_POSTING -> {
                    // If nothing is cached under this number, error throws an
                    // IllegalStateException with this message, and the request is never sent.
                    val selectedPosting = postingInMemoryStorage.getPosting(postingNumber)
                        ?: error("Постинг не был закеширован на деталях, списке и мог упасть на экранах деталей, списка, доп. инф. или сплитовании; попытка собрать отправление")

                    // One package holds every product of the posting, with the quantities as
                    // cached.
                    listOf(
                        PackageShipDTO(
                            products = selectedPosting.products.map { product ->
                                ProductShipDTO(
                                    productId = product.id,
                                    quantity = product.quantity,
                                )
                            },
                        ),
                    )
                }
            },
        ),
    )
}
