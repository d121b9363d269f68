/*
 * Converts between JSON objects and EventEntity.Widget using Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed table of twenty names, reads the value with one of
 * three shared nullable adapters, and clears one bit of a mask for each key found. When every key
 * was present, the Widget constructor is called directly. Otherwise the mask goes to a cached
 * synthetic constructor so that absent properties take their declared defaults. toJson writes all
 * twenty properties back in the order of the table.
 */
package ru.renlero.tracker.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is only used during construction to obtain the three value adapters; no
 * reference to it is kept.
 */
class EventEntity_WidgetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventEntity.Widget>() {
    /**
     * A name's position in this table is the index selectName returns, so the order must match the
     * when branches in fromJson and the bit given to each property: "type" is 0 with bit 0x01, and
     * "timeSpent" is 19 with bit 0x80000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "name",
        "vertical",
        "component",
        "version",
        "id",
        "revisionId",
        "configId",
        "config_revisionId",
        "index",
        "sliceType",
        "sliceId",
        "sliceIndex",
        "originName",
        "originVertical",
        "originComponent",
        "originVersion",
        "configDtId",
        "dtName",
        "timeSpent",
    )

    /**
     * One adapter serves every String property; the name passed here only labels errors and does
     * not limit it to the type property. The Long and Int adapters below work the same way, using
     * boxed classes so JSON null maps to Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "version")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "index")

    /**
     * Cached reflective handle to the defaults-aware constructor, looked up on first use in
     * fromJson. It is volatile so a value set by one thread is seen by others; a race at worst
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EventEntity.Widget>? = null

    /**
     * Fixed label naming the adapted type, shown when the adapter itself is printed.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("EventEntity.Widget").append(')')
    }

    /**
     * Keys are accepted in any order. A repeated key overwrites the earlier value. A key given as
     * explicit null still clears its bit, so that property becomes null instead of taking its
     * default.
     */
    override fun fromJson(reader_: JsonReader): EventEntity.Widget {
        var type: String? = null
        var name: String? = null
        var vertical: String? = null
        var component: String? = null
        var version: Long? = null
        var id: Long? = null
        var revisionId: Long? = null
        var configId: Long? = null
        var config_revisionId: Long? = null
        var index: Int? = null
        var sliceType: String? = null
        var sliceId: Long? = null
        var sliceIndex: Int? = null
        var originName: String? = null
        var originVertical: String? = null
        var originComponent: String? = null
        var originVersion: Int? = null
        var configDtId: Long? = null
        var dtName: String? = null
        var timeSpent: Int? = null
        // All 32 bits start set. Each key read clears its own bit among the low 20, so a bit still
        // set later means that key was not in the JSON.
        var mask0 = -1
        reader_.beginObject()
        while (reader_.hasNext()) {
            when (reader_.selectName(options)) {
                -1 -> {
                    // Names outside the table return -1 and are skipped together with their value,
                    // so extra fields are ignored.
                    reader_.skipName()
                    reader_.skipValue()
                }

                0 -> {
                    type = nullableStringAdapter.fromJson(reader_)
                    mask0 = mask0 and 0x01.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader_)
                    mask0 = mask0 and 0x02.inv()
                }

                2 -> {
                    vertical = nullableStringAdapter.fromJson(reader_)
                    mask0 = mask0 and 0x04.inv()
                }

                3 -> {
                    component = nullableStringAdapter.fromJson(reader_)
                    mask0 = mask0 and 0x08.inv()
                }

                4 -> {
                    version = nullableLongAdapter.fromJson(reader_)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    id = nullableLongAdapter.fromJson(reader_)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    revisionId = nullableLongAdapter.fromJson(reader_)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    configId = nullableLongAdapter.fromJson(reader_)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    config_revisionId = nullableLongAdapter.fromJson(reader_)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    index = nullableIntAdapter.fromJson(reader_)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    sliceType = nullableStringAdapter.fromJson(reader_)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    sliceId = nullableLongAdapter.fromJson(reader_)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    sliceIndex = nullableIntAdapter.fromJson(reader_)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    originName = nullableStringAdapter.fromJson(reader_)
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    originVertical = nullableStringAdapter.fromJson(reader_)
                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> {
                    originComponent = nullableStringAdapter.fromJson(reader_)
                    mask0 = mask0 and 0x8000.inv()
                }

                16 -> {
                    originVersion = nullableIntAdapter.fromJson(reader_)
                    mask0 = mask0 and 0x10000.inv()
                }

                17 -> {
                    configDtId = nullableLongAdapter.fromJson(reader_)
                    mask0 = mask0 and 0x20000.inv()
                }

                18 -> {
                    dtName = nullableStringAdapter.fromJson(reader_)
                    mask0 = mask0 and 0x40000.inv()
                }

                19 -> {
                    timeSpent = nullableIntAdapter.fromJson(reader_)
                    mask0 = mask0 and 0x80000.inv()
                }
            }
        }
        reader_.endObject()
        // With all 20 low bits cleared, only the upper 12 remain, giving 0xfff00000; this means
        // every key was seen and no default is needed.
        if (mask0 == 0xfff00000.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return EventEntity.Widget(
                type = type,
                name = name,
                vertical = vertical,
                component = component,
                version = version,
                id = id,
                revisionId = revisionId,
                configId = configId,
                config_revisionId = config_revisionId,
                index = index,
                sliceType = sliceType,
                sliceId = sliceId,
                sliceIndex = sliceIndex,
                originName = originName,
                originVertical = originVertical,
                originComponent = originComponent,
                originVersion = originVersion,
                configDtId = configDtId,
                dtName = dtName,
                timeSpent = timeSpent,
            )
        } else {
            // Example: a JSON holding only "type" and "id" leaves mask0 as -1 with bits 0x01 and
            // 0x20 cleared, and the synthetic constructor then uses defaults for the other 18
            // properties. Its signature is the 20 properties, then the Int mask, then the marker
            // type, and it must stay in step with Widget's primary constructor.
            val constructorRef = this.constructorRef ?: EventEntity.Widget::class.java.let { clazz ->
                this.constructorRef = clazz.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Long::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                // Reads back the field just written; it is non-null here because only non-null
                // constructors are ever stored in it.
                this.constructorRef!!
            }
            // The trailing null fills the marker parameter, which only distinguishes the synthetic
            // signature and carries no value.
            return constructorRef.newInstance(
                type,
                name,
                vertical,
                component,
                version,
                id,
                revisionId,
                configId,
                config_revisionId,
                index,
                sliceType,
                sliceId,
                sliceIndex,
                originName,
                originVertical,
                originComponent,
                originVersion,
                configDtId,
                dtName,
                timeSpent,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer_: JsonWriter,
        value_: EventEntity.Widget?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written under its key in table order, including null ones. Whether a
        // null is emitted as JSON null or dropped along with its key depends on the writer's
        // serializeNulls setting.
        writer_.beginObject()
        writer_.name("type")
        nullableStringAdapter.toJson(writer_, value_.type)
        writer_.name("name")
        nullableStringAdapter.toJson(writer_, value_.name)
        writer_.name("vertical")
        nullableStringAdapter.toJson(writer_, value_.vertical)
        writer_.name("component")
        nullableStringAdapter.toJson(writer_, value_.component)
        writer_.name("version")
        nullableLongAdapter.toJson(writer_, value_.version)
        writer_.name("id")
        nullableLongAdapter.toJson(writer_, value_.id)
        writer_.name("revisionId")
        nullableLongAdapter.toJson(writer_, value_.revisionId)
        writer_.name("configId")
        nullableLongAdapter.toJson(writer_, value_.configId)
        writer_.name("config_revisionId")
        nullableLongAdapter.toJson(writer_, value_.config_revisionId)
        writer_.name("index")
        nullableIntAdapter.toJson(writer_, value_.index)
        writer_.name("sliceType")
        nullableStringAdapter.toJson(writer_, value_.sliceType)
        writer_.name("sliceId")
        nullableLongAdapter.toJson(writer_, value_.sliceId)
        writer_.name("sliceIndex")
        nullableIntAdapter.toJson(writer_, value_.sliceIndex)
        writer_.name("originName")
        nullableStringAdapter.toJson(writer_, value_.originName)
        writer_.name("originVertical")
        nullableStringAdapter.toJson(writer_, value_.originVertical)
        writer_.name("originComponent")
        nullableStringAdapter.toJson(writer_, value_.originComponent)
        writer_.name("originVersion")
        nullableIntAdapter.toJson(writer_, value_.originVersion)
        writer_.name("configDtId")
        nullableLongAdapter.toJson(writer_, value_.configDtId)
        writer_.name("dtName")
        nullableStringAdapter.toJson(writer_, value_.dtName)
        writer_.name("timeSpent")
        nullableIntAdapter.toJson(writer_, value_.timeSpent)
        writer_.endObject()
    }
}
