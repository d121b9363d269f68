package promo

import com.google.android.play.core.appupdate.d_2
import app.endpoints.BaseEndpoints

object PromoEndpoints : BaseEndpoints() {

    /**
     * One key, "promos", mapped to the versioned action list path.
     */
    private val endpoints: Map<String, List<String>> = d_2.p0(
        "promos" to listOf("v2/action/list"),
    )

    override fun getEndpoints() = endpoints
}
