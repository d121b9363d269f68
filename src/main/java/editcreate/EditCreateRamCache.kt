package editcreate

/**
 * The barcodes of the product being created, kept in memory between the add-barcode screen, which
 * sets them, and the barcode list, which shows them before the product exists on the server.
 */
class EditCreateRamCache {

    private val barcodes = ArrayList<String>()

    fun getCategories(): List<String> = barcodes

    /** Replaces the kept barcodes with [category]. */
    fun setCategories(category: List<String>) {
        barcodes.clear()
        barcodes.addAll(category)
    }
}
