package app.attrs

data class UpdateGeneralAttrs(
    val errors: List<UpdateGeneralAttrsError>,
) {
    /**
     * Labelled UpdateGeneralAttrsVO; an empty list prints as errors=[].
     */
    override fun toString(): String = "UpdateGeneralAttrsVO(errors=$errors)"
}
