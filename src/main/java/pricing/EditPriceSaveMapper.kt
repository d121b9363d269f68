package pricing

/**
 * Handed to SetEditPriceUseCase by the product detail component; the use case builds the request
 * and maps the answer's errors inline, so it declares no members.
 */
class EditPriceSaveMapper
