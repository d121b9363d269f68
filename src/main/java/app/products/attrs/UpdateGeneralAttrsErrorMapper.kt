/*
 * Declares a chain of error mappers, each taking the next as its only constructor argument and
 * ending at an empty UpdateGeneralAttrsId; none declares members.
 */
package app.products.attrs

class UpdateGeneralAttrsErrorMapper(
    private val updateGeneralAttrsErrorMapper : UpdateGeneralAttrsErrorDetailMapper
) {
    class UpdateGeneralAttrsErrorDetailMapper(
        private val updateGeneralAttrsErrorDetailMapper : UpdateGeneralAttrsIdMapper
    ) {}

    class UpdateGeneralAttrsIdMapper(
        private val updateGeneralAttrsIdMapper : UpdateGeneralAttrsId
    ) {}

    class UpdateGeneralAttrsId {}


}
