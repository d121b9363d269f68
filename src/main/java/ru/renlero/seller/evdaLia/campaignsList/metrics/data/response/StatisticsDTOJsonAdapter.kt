/*
 * Converts StatisticsDTO to and from a JSON object with Moshi's streaming API. Reading matches
 * names against a fixed option list, hands each value to a per-type adapter from the Moshi
 * instance, and records in a bit mask which of the five fields appeared. If all five appeared the
 * primary constructor is used; otherwise a reflectively found defaults constructor gets the mask
 * and fills the rest. Writing emits the five fields in a fixed order.
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class StatisticsDTOJsonAdapter(
	moshi: Moshi
) : JsonAdapter<StatisticsDTO>() {
	/**
	 * Indices 0 to 4 follow this order and must stay in step with the when branches in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("active_campaign_count",
			"active_product_count", "expense", "order_count", "revenue")

	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
			"activeCampaignCount")

	private val nullableExpenseDTOAdapter: JsonAdapter<ExpenseDTO?> = moshi.adapter(ExpenseDTO::class.java,
			emptySet(), "expense")

	private val nullableRevenueDTOAdapter: JsonAdapter<RevenueDTO?> = moshi.adapter(RevenueDTO::class.java,
			emptySet(), "revenue")

	@Volatile
	private var constructorRef: Constructor<StatisticsDTO>? = null

	override fun fromJson(reader: JsonReader): StatisticsDTO {
		// Starts with every bit set, and each field read clears its own bit, so a bit still set at
		// the end marks an absent field that takes its default.
		var mask0 = -1
		var activeCampaignCount: String? = null
		var activeProductCount: String? = null
		var expense: ExpenseDTO? = null
		var orderCount: String? = null
		var revenue: RevenueDTO? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					activeCampaignCount = stringAdapter.fromJson(reader)
					mask0 = mask0 and 0x1.inv()
				}
				1 -> {
					activeProductCount = stringAdapter.fromJson(reader)
					mask0 = mask0 and 0x2.inv()
				}
				2 -> {
					expense = nullableExpenseDTOAdapter.fromJson(reader)
					mask0 = mask0 and 0x4.inv()
				}
				3 -> {
					orderCount = stringAdapter.fromJson(reader)
					mask0 = mask0 and 0x8.inv()
				}
				4 -> {
					revenue = nullableRevenueDTOAdapter.fromJson(reader)
					mask0 = mask0 and 0x10.inv()
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// 0xffffffe0 is -1 with the five low bits cleared, meaning every field was present.
		// Example: if only expense and revenue appear, mask0 ends at 0xffffffeb, bits 0x1, 0x2 and
		// 0x8 stay set, and the else path fills those three.
		return if (mask0 == 0xffffffe0.toInt()) {
			StatisticsDTO(
				activeCampaignCount = activeCampaignCount,
				activeProductCount = activeProductCount,
				expense = expense,
				orderCount = orderCount,
				revenue = revenue,
			)
		} else {
			// The defaults constructor is looked up once and cached in the volatile field; threads
			// racing here only repeat the same lookup.
			val localConstructor: Constructor<StatisticsDTO> = this.constructorRef ?:
					StatisticsDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
					ExpenseDTO::class.java, String::class.java, RevenueDTO::class.java, Int::class.javaPrimitiveType,
					DefaultConstructorMarker::class.java).also { this.constructorRef = it }
			localConstructor.newInstance(activeCampaignCount, activeProductCount, expense, orderCount,
					revenue, mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value: StatisticsDTO?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("active_campaign_count")
		stringAdapter.toJson(writer, value.activeCampaignCount)
		writer.name("active_product_count")
		stringAdapter.toJson(writer, value.activeProductCount)
		writer.name("expense")
		nullableExpenseDTOAdapter.toJson(writer, value.expense)
		writer.name("order_count")
		stringAdapter.toJson(writer, value.orderCount)
		writer.name("revenue")
		nullableRevenueDTOAdapter.toJson(writer, value.revenue)
		writer.endObject()
	}

	/**
	 * 35 is the exact length of the text built here.
	 */
	public override fun toString(): String = buildString(35) {
		append("GeneratedJsonAdapter(").append("StatisticsDTO").append(')')
	}
}
