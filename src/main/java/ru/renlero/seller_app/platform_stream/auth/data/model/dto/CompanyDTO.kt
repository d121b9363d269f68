/*
 * Maps a company JSON object to a Kotlin value through a Moshi-generated adapter and lets it pass
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and ParcelCreator.createFromParcel reads them back in that same order, so the two must change
 * together. The account list and the ad info are written and read by their own writeToParcel and
 * CREATOR.
 */
package ru.renlero.seller_app.platform_stream.auth.data.model.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.FirstMileType

/**
 * The generated adapter uses the defaults declared for is_crossborder_seller and main_state when
 * those keys are missing, and advInfo becomes null when absent; other non-null fields without
 * defaults make parsing fail if their key is missing.
 */
@JsonClass(generateAdapter = true)
data class CompanyDTO(
    @Json(name = "company_id") val id: String,
    @Json(name = "country") val country: String,
    @Json(name = "fbo_enabled") val fboEnabled: Boolean,
    @Json(name = "fbs_enabled") val fbsEnabled: Boolean,
    @Json(name = "first_mile_type") val firstMileType: FirstMileType,
    @Json(name = "is_price_feedback_enabled") val isPriceFeedbackEnabled: Boolean,
    @Json(name = "is_self_employed") val isSelfEmployed: Boolean,
    @Json(name = "name") val name: String,
    @Json(name = "accounts") val accounts: List<AccountDTO>,
    @Json(name = "unsupported_reason_key") val unsupportedReasonKey: String,
    @Json(name = "is_multicurrency_seller") val isMulticurrencySeller: Boolean,
    @Json(name = "is_registration_complete") val isRegistrationComplete: Boolean,
    @Json(name = "is_price_index_visible") val isPriceIndexVisible: Boolean,
    @Json(name = "is_returns_enabled") val isReturnsEnabled: Boolean,
    @Json(name = "is_fbs_returns_enabled") val isFbsReturnsEnabled: Boolean,
    @Json(name = "advertisement_info") val advInfo: AdvInfoDTO?,
    @Json(name = "is_crossborder_seller") val isCrossborderSeller: Boolean = false,
    @Json(name = "main_state") val mainState: MainStateDTO = MainStateDTO.MAIN,
) : Parcelable {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(country)
            // Booleans travel as 1 or 0 and are read back as readInt() != 0.
            writeInt(if (fboEnabled) 1 else 0)
            writeInt(if (fbsEnabled) 1 else 0)
            writeParcelable(firstMileType, flags)
            writeInt(if (isPriceFeedbackEnabled) 1 else 0)
            writeInt(if (isSelfEmployed) 1 else 0)
            writeString(name)
            // The size is written first so the reader knows how many entries follow; two accounts
            // give 2, then each account's fields in turn.
            writeInt(accounts.size)
            accounts.forEach {
                it.writeToParcel(this, flags)
            }
            writeString(unsupportedReasonKey)
            writeInt(if (isMulticurrencySeller) 1 else 0)
            writeInt(if (isRegistrationComplete) 1 else 0)
            writeInt(if (isPriceIndexVisible) 1 else 0)
            writeInt(if (isReturnsEnabled) 1 else 0)
            writeInt(if (isFbsReturnsEnabled) 1 else 0)
            // A 1 or 0 marker goes before the optional ad info, so the reader can tell whether to
            // build it or use null.
            if (advInfo != null) {
                writeInt(1)
                advInfo.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }
            writeInt(if (isCrossborderSeller) 1 else 0)
            // The enum travels by name; MainStateDTO.valueOf on the reading side throws if the
            // name is not a current constant.
            writeString(mainState.name)
        }
    }

    class ParcelCreator : Parcelable.Creator<CompanyDTO> {
        override fun createFromParcel(parcel: Parcel): CompanyDTO {
            return with(parcel) {
                // Arguments are read in exactly the order writeToParcel wrote them; each !! throws
                // if a string read comes back null.
                CompanyDTO(
                    id = readString()!!,
                    country = readString()!!,
                    fboEnabled = readInt() != 0,
                    fbsEnabled = readInt() != 0,
                    firstMileType = readParcelable(CompanyDTO::class.java.classLoader)!!,
                    isPriceFeedbackEnabled = readInt() != 0,
                    isSelfEmployed = readInt() != 0,
                    name = readString()!!,
                    accounts = with(mutableListOf<AccountDTO>()) {
                        // Reads the count written by writeToParcel, then builds that many
                        // accounts; with returns the filled list.
                        repeat(readInt()) {
                            add(AccountDTO.CREATOR.createFromParcel(parcel))
                        }
                        this
                    },
                    unsupportedReasonKey = readString()!!,
                    isMulticurrencySeller = readInt() != 0,
                    isRegistrationComplete = readInt() != 0,
                    isPriceIndexVisible = readInt() != 0,
                    isReturnsEnabled = readInt() != 0,
                    isFbsReturnsEnabled = readInt() != 0,
                    advInfo = if (readInt() != 0) AdvInfoDTO.CREATOR.createFromParcel(this) else null,
                    isCrossborderSeller = readInt() != 0,
                    mainState = MainStateDTO.valueOf(readString()!!)
                )
            }
        }

        override fun newArray(size: Int): Array<CompanyDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how the Android Parcelable
         * machinery finds the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyDTO> = ParcelCreator()
    }
}
