package app.brand

/** A brand of an opened campaign as the brands dialog lists it; its name also keys its row. */
data class BrandVO(val name: String) {
    val listKey: String get() = name
}
