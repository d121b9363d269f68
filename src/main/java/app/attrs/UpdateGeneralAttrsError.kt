/*
 * An error group from the update: a code, its details and a message.
 */
package app.attrs

data class UpdateGeneralAttrsError(
    val code: String,
    val details: List<UpdateGeneralAttrsErrorDetail>,
    val message: String
) {
    override fun toString(): String = "UpdateGeneralAttrsErrorVO(code=$code, details=$details, message=$message)"
}
