package app.brand2

/** A brand a campaign's products can be picked by (from the campaign filters). */
data class AlnoNorBrandItem(
    val id: String,
    val name: String,
)
