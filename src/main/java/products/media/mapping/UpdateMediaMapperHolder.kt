/*
 * Nests media mappers in two levels: the holder keeps a code mapper and a details mapper, which in
 * turn keeps its own code and name mappers.
 */
package products.media.mapping

class UpdateMediaMapperHolder(
    val updateMediaCodeMapper: MediaCodeMapper,
    val updateMediaDetailsMapper: UpdateMediaDetailsMapper
) {

    class MediaCodeMapper

    class UpdateMediaDetailsMapper(
        val updateMediaDetailsCodeMapper: DetailsCodeMapper,
        val updateMediaDetailsNameMapper: DetailsNameMapper
    ) {

        class DetailsCodeMapper

        class DetailsNameMapper
    }
}
