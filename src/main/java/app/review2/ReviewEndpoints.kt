package app.review2

import app.endpoints.BaseEndpoints

object ReviewEndpoints : BaseEndpoints() {

    override fun getEndpoints(): Map<String, List<String>> = endpoints

    /**
     * Keys name a request; each list holds its relative API paths.
     */
    private val endpoints = mapOf(
        /* Список всех отзывов*/
        "reviews" to listOf("review/list"),
        /* Получение данных по отзыву */
        "review_detail" to listOf("v2/review/detail")
    )
}
