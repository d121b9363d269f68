/*
 * Converts BalanceDetailsDTO to and from JSON with Moshi. fromJson walks the object once, matches
 * keys against options and reads every value through the shared Long adapter. It then builds the
 * DTO through the plain constructor when turnovers was present; otherwise it uses Kotlin's
 * default-argument constructor, found by reflection and cached in constructorRef. A bit mask
 * records which defaultable parameters were supplied. toJson always writes all five keys in a
 * fixed order.
 */
package ru.renlero.seller_app.dashboard.finaceHistory.master.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class BalanceDetailsDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BalanceDetailsDTO>() {
    /**
     * The key order here fixes the indices that selectName returns in fromJson: 0 for end_balance
     * through 4 for turnovers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "end_balance", "initial_balance", "invoice_transfer", "paid_amount",
        "turnovers",
    )

    /**
     * A single primitive long adapter serves all five fields; the name string is used only in
     * Moshi's error messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(), "endBalance",
    )

    /**
     * Caches the reflective constructor; volatile so a lookup made on one thread is seen by
     * others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<BalanceDetailsDTO>? = null

    override fun fromJson(reader: JsonReader): BalanceDetailsDTO {
        var endBalance: Long? = null
        var initialBalance: Long? = null
        var invoiceTransfer: Long? = null
        var paidAmount: Long? = null
        // Starts at 0L, the declared default, so turnovers is non-null even when the key is
        // absent.
        var turnovers: Long? = 0L
        // All bits set means every defaultable parameter still takes its default; only bit 4, the
        // position of turnovers, is ever cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and the later value wins; a JSON null for any field
            // throws unexpectedNull.
            when (reader.selectName(options)) {
                0 -> {
                    endBalance = longAdapter.fromJson(reader)
                    if (endBalance == null) {
                        throw unexpectedNull(
                            "endBalance",
                            "end_balance", reader,
                        )
                    }
                }

                1 -> {
                    initialBalance = longAdapter.fromJson(reader)
                    if (initialBalance == null) {
                        throw unexpectedNull(
                            "initialBalance",
                            "initial_balance", reader,
                        )
                    }
                }

                2 -> {
                    invoiceTransfer = longAdapter.fromJson(reader)
                    if (invoiceTransfer == null) {
                        throw unexpectedNull(
                            "invoiceTransfer",
                            "invoice_transfer", reader,
                        )
                    }
                }

                3 -> {
                    paidAmount = longAdapter.fromJson(reader)
                    if (paidAmount == null) {
                        throw unexpectedNull(
                            "paidAmount", "paid_amount",
                            reader,
                        )
                    }
                }

                4 -> {
                    turnovers = longAdapter.fromJson(reader)
                    if (turnovers == null) {
                        throw unexpectedNull("turnovers", "turnovers", reader)
                    }
                    // Clears bit 4 to mark turnovers as supplied: -1 and 0xffffffef gives
                    // 0xffffffef.
                    mask = mask and 0xffffffef.toInt()
                }

                -1 -> {
                    // Keys not listed in options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals this value only when the turnovers key was read, so every argument is
        // known and the ordinary constructor is enough; a missing required key still throws
        // missingProperty.
        if (mask == 0xffffffef.toInt()) {
            return BalanceDetailsDTO(
                endBalance = endBalance ?: throw missingProperty(
                    "endBalance",
                    "end_balance", reader,
                ),
                initialBalance = initialBalance ?: throw missingProperty(
                    "initialBalance", "initial_balance",
                    reader,
                ),
                invoiceTransfer = invoiceTransfer ?: throw missingProperty(
                    "invoiceTransfer",
                    "invoice_transfer", reader,
                ),
                paidAmount = paidAmount ?: throw missingProperty(
                    "paidAmount", "paid_amount",
                    reader,
                ),
                turnovers = turnovers!!,
            )
        } else {
            // Otherwise the adapter uses the constructor Kotlin adds for default arguments, which
            // takes five longs, the mask and a marker; with mask -1, bit 4 stays set, so turnovers
            // gets its default 0.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BalanceDetailsDTO> = this.constructorRef ?: BalanceDetailsDTO::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                this.constructorRef = it
            }
            // The turnovers value passed here, 0L, is ignored in favour of the default because its
            // mask bit is set.
            return localConstructor.newInstance(
                endBalance ?: throw missingProperty(
                    "endBalance",
                    "end_balance", reader,
                ),
                initialBalance ?: throw missingProperty(
                    "initialBalance", "initial_balance",
                    reader,
                ),
                invoiceTransfer ?: throw missingProperty(
                    "invoiceTransfer",
                    "invoice_transfer", reader,
                ),
                paidAmount ?: throw missingProperty(
                    "paidAmount", "paid_amount",
                    reader,
                ),
                turnovers,
                mask, /* DefaultConstructorMarker */null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: BalanceDetailsDTO?,
    ) {
        // Null values are rejected here; writing a nullable DTO needs the nullSafe wrapper that
        // the message names.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // turnovers is written even when it holds the default 0, so the output always has five
        // keys.
        writer.beginObject()
        writer.name("end_balance")
        longAdapter.toJson(writer, value.endBalance)
        writer.name("initial_balance")
        longAdapter.toJson(writer, value.initialBalance)
        writer.name("invoice_transfer")
        longAdapter.toJson(writer, value.invoiceTransfer)
        writer.name("paid_amount")
        longAdapter.toJson(writer, value.paidAmount)
        writer.name("turnovers")
        longAdapter.toJson(writer, value.turnovers)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BalanceDetailsDTO)"
}
