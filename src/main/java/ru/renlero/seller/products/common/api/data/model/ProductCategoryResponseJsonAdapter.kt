/*
 * Converts ProductCategoryResponse, one node of a category tree, to and from JSON. fromJson
 * gathers the six keys into nullable locals in any order and skips unknown keys. It then requires
 * disabled, id, name and nodes, and leaves both description ids optional. Child nodes go through a
 * List adapter whose elements use this same type, so nested levels are read and written
 * recursively down to nodes with empty lists. toJson writes all six keys in a fixed order.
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
public class ProductCategoryResponseJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<ProductCategoryResponse>() {
	private val options: JsonReader.Options = JsonReader.Options.of("disabled", "id",
			"description_category_id",
			"description_type_id",
			"name",
			"nodes")

	private val disabledAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
			emptySet(), "disabled")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "id")

	/**
	 * This is kept apart from stringAdapter because these two keys accept JSON null without
	 * throwing.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "descriptionCategoryId")

	/**
	 * Types.newParameterizedType lets Moshi see List<ProductCategoryResponse> rather than a raw
	 * List, so each element is converted as a category.
	 */
	private val nodesAdapter: JsonAdapter<List<ProductCategoryResponse>> =
			moshi.adapter(Types.newParameterizedType(List::class.java,
			ProductCategoryResponse::class.java), emptySet(), "nodes")

	public override fun fromJson(reader: JsonReader): ProductCategoryResponse {
		// Boolean? lets a missing disabled key be told apart from false; with a false start value,
		// a missing key would pass unnoticed.
		var disabled: Boolean? = null
		var id: String? = null
		var descriptionCategoryId: String? = null
		var descriptionTypeId: String? = null
		var name: String? = null
		var nodes: List<ProductCategoryResponse>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> disabled = disabledAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disabled",
						"disabled", reader)
				1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
				2 -> descriptionCategoryId = nullableStringAdapter.fromJson(reader)
				3 -> descriptionTypeId = nullableStringAdapter.fromJson(reader)
				4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
						reader)
				// An empty array is accepted as a leaf; only a null value or a missing key fails.
				5 -> nodes = nodesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nodes", "nodes",
						reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return ProductCategoryResponse(
			disabled = disabled ?: throw Util.missingProperty("disabled", "disabled", reader),
			id = id ?: throw Util.missingProperty("id", "id", reader),
			descriptionCategoryId = descriptionCategoryId,
			descriptionTypeId = descriptionTypeId,
			name = name ?: throw Util.missingProperty("name", "name", reader),
			nodes = nodes ?: throw Util.missingProperty("nodes", "nodes", reader),
		)
	}

	/**
	 * Both description ids are always named, even when null, so readers of the output see all six
	 * keys unless the writer drops nulls.
	 */
	public override fun toJson(writer: JsonWriter, value_: ProductCategoryResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("disabled")
		disabledAdapter.toJson(writer, value_.disabled)
		writer.name("id")
		stringAdapter.toJson(writer, value_.id)
		writer.name("description_category_id")
		nullableStringAdapter.toJson(writer, value_.descriptionCategoryId)
		writer.name("description_type_id")
		nullableStringAdapter.toJson(writer, value_.descriptionTypeId)
		writer.name("name")
		stringAdapter.toJson(writer, value_.name)
		writer.name("nodes")
		nodesAdapter.toJson(writer, value_.nodes)
		writer.endObject()
	}

	/**
	 * The capacity 45 is 21 for the prefix, 23 for the class name and 1 for the bracket.
	 */
	public override fun toString(): String = buildString(45) {
			append("GeneratedJsonAdapter(").append("ProductCategoryResponse").append(')') }
}
