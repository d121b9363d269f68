/*
 * Top-level attribute payload: complexes, the description category id and validation messages.
 */
package app.attrs

data class Attrs(
    val complexes: List<AttrsComplex>,
    val descriptionCategoryId: String,
    val validationMessages: List<ValidateStateMessage>
) {
    override fun toString(): String =
        "AttrsVO(complexes=$complexes, descriptionCategoryId=$descriptionCategoryId, validationMessages=$validationMessages)"
}
