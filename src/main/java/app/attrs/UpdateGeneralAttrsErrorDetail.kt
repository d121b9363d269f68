/*
 * One error detail: code, message, the attribute name it targets, and a value.
 */
package app.attrs

data class UpdateGeneralAttrsErrorDetail(
    val code: String,
    val message: String,
    val name: String,
    val value: String
) {
    override fun toString(): String =
        "UpdateGeneralAttrsErrorDetailVO(code=$code, message=$message, name=$name, value=$value)"
}
