/*
 * Defines a closed set of parameter payloads with one immutable data class per kind, so a `when`
 * over CustomParams can cover every case without an else branch. The three filter variants carry
 * optional parallel lists and also implement IdLists, where values is exposed as getGroups and
 * names as getLabels. FilterEvdaLia holds the same names and values but does not implement
 * IdLists.
 */
package ru.renlero.seller_app.core.api.analytics

import analytics.IdLists

sealed class CustomParams {
  data class FilterPosting(
      override val ids: List<Int>? = null,
      val names: List<String>? = null,
      val values: List<List<String>>? = null
  ) : CustomParams(), IdLists {
    /**
     * Returns the same list as values, so it is null when values was not supplied; nothing checks
     * that its size matches names or ids.
     */
    override fun getGroups(): List<List<String>>? = values
    override fun getLabels(): List<String>? = names
  }

  data class FilterQuestion(
      override val ids: List<Int>? = null,
      val names: List<String>? = null,
      val values: List<List<String>>? = null
  ) : CustomParams(), IdLists {
    override fun getGroups(): List<List<String>>? = values
    override fun getLabels(): List<String>? = names
  }

  data class FilterReview(
      override val ids: List<Int>? = null,
      val names: List<String>? = null,
      val values: List<List<String>>? = null
  ) : CustomParams(), IdLists {
    override fun getGroups(): List<List<String>>? = values
    override fun getLabels(): List<String>? = names
  }

  data class FilterEvdaLia(
      val names: List<String>? = null,
      val values: List<List<String>>? = null
  ) : CustomParams() {}

  data class ChangeLanguage(
      val sellerId: Long,
      val language: String,
      val languageDiscarded: String,
  ) : CustomParams() {}

  data class DiscountRequest(
      val id: String,
  ) : CustomParams() {}

  data class AlnoNorParams(
      val alnoNorId: String,
  ) : CustomParams() {}

  data class Products(
      val elementType: String? = null,
      val reason: String? = null
  ) : CustomParams() {}

  data class BannerParams(
      val objectId: String
  ) : CustomParams() {}

  data class PromoProducts(
      val id: Int,
      val productsIds: List<Int>,
      val productNumber: Int?,
      val productChosenNumber: Int?
  ) : CustomParams() {}

  /**
   * All four ids default to null and only objectType is required; nothing here ties which id is
   * set to the chosen ObjectType.
   */
  data class Review(
      val uuid: String? = null,
      val answerId: Int? = null,
      val questionId: Int? = null,
      val questionAnswerId: Int? = null,
      val objectType: ObjectType
  ) : CustomParams() {
    enum class ObjectType {
      REVIEW,
      REVIEW_ANSWER,
      QUESTION,
      QUESTION_ANSWER
    }
  }
}
