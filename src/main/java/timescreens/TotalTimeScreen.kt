package timescreens

/** The screens whose total time (from opening to showing their content) is measured, by name. */
enum class TotalTimeScreen(val screenName: String) {
    DASHBOARD("dashboard"),
    PRODUCTS("products"),
}
