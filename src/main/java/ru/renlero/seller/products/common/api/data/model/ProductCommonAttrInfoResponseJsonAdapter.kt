/*
 * Converts ProductCommonAttrInfoResponse to and from a JSON object whose three keys, hints,
 * vat_rates and currency, are all required. fromJson fills nullable locals as keys arrive, skips
 * unknown keys, and checks presence only after endObject. A missing key therefore fails with
 * missingProperty, while a present null fails at once with unexpectedNull. Conversion of the list
 * elements is left to whatever adapters Moshi supplies for HintsDTO and VatRatesDTO.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
	"DEPRECATION",
	"ArrayInDataClass",
	"EnumEntryName",
	"RedundantVisibilityModifier",
	"UNCHECKED_CAST",
	"UnusedImport",
)
public class ProductCommonAttrInfoResponseJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<ProductCommonAttrInfoResponse>() {
	/**
	 * The index order here, 0 for hints, 1 for vat_rates and 2 for currency, is what the when
	 * branches in fromJson match on.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("hints", "vat_rates",
			"currency")

	private val hintsAdapter: JsonAdapter<List<HintsDTO>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, HintsDTO::class.java),
			emptySet(), "hints")

	private val vatRatesAdapter: JsonAdapter<List<VatRatesDTO>> =
			moshi.adapter(Types.newParameterizedType(List::class.java,
			VatRatesDTO::class.java), emptySet(), "vatRates")

	private val currencyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "currency")

	public override fun fromJson(reader: JsonReader): ProductCommonAttrInfoResponse {
		var hints: List<HintsDTO>? = null
		var vatRates: List<VatRatesDTO>? = null
		var currency: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> hints = hintsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hints", "hints",
						reader)
				// For example, {"hints":[],"currency":"X"} ends the loop with vatRates still null,
				// so construction fails and names both vatRates and vat_rates.
				1 -> vatRates = vatRatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vatRates",
						"vat_rates", reader)
				2 -> currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
						"currency", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return ProductCommonAttrInfoResponse(
			hints = hints ?: throw Util.missingProperty("hints", "hints", reader),
			vatRates = vatRates ?: throw Util.missingProperty("vatRates", "vat_rates", reader),
			currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
		)
	}

	public override fun toJson(writer: JsonWriter, value_: ProductCommonAttrInfoResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("hints")
		hintsAdapter.toJson(writer, value_.hints)
		writer.name("vat_rates")
		vatRatesAdapter.toJson(writer, value_.vatRates)
		writer.name("currency")
		currencyAdapter.toJson(writer, value_.currency)
		writer.endObject()
	}

	/**
	 * The capacity 51 is 21 for the prefix, 29 for the class name and 1 for the bracket.
	 */
	public override fun toString(): String = buildString(51) {
			append("GeneratedJsonAdapter(").append("ProductCommonAttrInfoResponse").append(')') }
}
