/*
 * Converts GetOnboardingParametersResponse to and from JSON. fromJson reads keys in any order and
 * hands the nested application and step objects to their own adapters. It skips unknown keys and
 * checks, only after endObject, that all six fields were seen. toJson writes the six keys in a
 * fixed order.
 */
package ru.renlero.seller.registration2.common.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * ATTENTION! This code is generated automatically.
 * Do not modify this file manually, because all changes will be lost.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "unused", "RedundantVisibilityModifier")
public class GetOnboardingParametersResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetOnboardingParametersResponse>() {
  /**
   * Positions must match the when branches below, from 0 for application through 5 for
   * warehouses_step; reordering either side would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("application", "contract_done",
      "posting_step", "product_create_step", "product_stock_step", "warehouses_step")

  private val applicationAdapter: JsonAdapter<ApplicationDTO> =
      moshi.adapter(ApplicationDTO::class.java, emptySet(), "application")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "contractDone")

  /**
   * One adapter is shared by all four step fields, since they have the same type.
   */
  private val stepAdapter: JsonAdapter<OnboardingStepDTO> =
      moshi.adapter(OnboardingStepDTO::class.java, emptySet(), "postingStep")

  public override fun fromJson(reader: JsonReader): GetOnboardingParametersResponse {
    var application: ApplicationDTO? = null
    // Boolean? rather than Boolean, so an absent contract_done stays null and is caught as missing
    // instead of defaulting to false.
    var contractDone: Boolean? = null
    var postingStep: OnboardingStepDTO? = null
    var productCreateStep: OnboardingStepDTO? = null
    var productStockStep: OnboardingStepDTO? = null
    var warehousesStep: OnboardingStepDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> application = applicationAdapter.fromJson(reader)
            ?: throw unexpectedNull("application", "application", reader)
        // A JSON null for a non-null field throws at once, naming both the Kotlin property and the
        // JSON key, here contractDone and contract_done.
        1 -> contractDone = booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("contractDone", "contract_done", reader)
        2 -> postingStep = stepAdapter.fromJson(reader)
            ?: throw unexpectedNull("postingStep", "posting_step", reader)
        3 -> productCreateStep = stepAdapter.fromJson(reader)
            ?: throw unexpectedNull("productCreateStep", "product_create_step", reader)
        4 -> productStockStep = stepAdapter.fromJson(reader)
            ?: throw unexpectedNull("productStockStep", "product_stock_step", reader)
        5 -> warehousesStep = stepAdapter.fromJson(reader)
            ?: throw unexpectedNull("warehousesStep", "warehouses_step", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes an entire value, so an unknown nested object or array is passed
          // over in one call.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in declaration order, so if both application and contract_done are
    // absent, the error names application.
    return GetOnboardingParametersResponse(
        application = application ?: throw missingProperty("application", "application", reader),
        contractDone = contractDone ?: throw missingProperty("contractDone", "contract_done",
            reader),
        postingStep = postingStep ?: throw missingProperty("postingStep", "posting_step", reader),
        productCreateStep = productCreateStep ?: throw missingProperty("productCreateStep",
            "product_create_step", reader),
        productStockStep = productStockStep ?: throw missingProperty("productStockStep",
            "product_stock_step", reader),
        warehousesStep = warehousesStep ?: throw missingProperty("warehousesStep", "warehouses_step",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetOnboardingParametersResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, and the nested objects are written
    // by their own adapters.
    writer.beginObject()
    writer.name("application")
    applicationAdapter.toJson(writer, value_.application)
    writer.name("contract_done")
    booleanAdapter.toJson(writer, value_.contractDone)
    writer.name("posting_step")
    stepAdapter.toJson(writer, value_.postingStep)
    writer.name("product_create_step")
    stepAdapter.toJson(writer, value_.productCreateStep)
    writer.name("product_stock_step")
    stepAdapter.toJson(writer, value_.productStockStep)
    writer.name("warehouses_step")
    stepAdapter.toJson(writer, value_.warehousesStep)
    writer.endObject()
  }

  /**
   * The capacity is the exact length: 21 prefix characters, 31 for GetOnboardingParametersResponse
   * and 1 for the parenthesis give 53.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("GetOnboardingParametersResponse").append(')') }
}
