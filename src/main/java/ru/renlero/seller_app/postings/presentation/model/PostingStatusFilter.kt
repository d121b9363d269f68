/*
 * Posting status filters are modelled as a sealed hierarchy, and each one maps to a title string
 * and a colour resource. The three open groups can be used as plain group instances or through
 * their fixed sub-filters. Standalone objects cover the finished states plus All and Empty.
 * forWarehouse reduces a filter to what the FBO warehouse type supports, and the two resource
 * getters then read the reduced value.
 */
package ru.renlero.seller_app.postings.presentation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.data.model.WarehouseType

/**
 * Every subtype is Parcelable, so a filter can go into a Bundle or navigation arguments.
 */
sealed class PostingStatusFilter : Parcelable {

	/**
	 * A plain AwaitingPackaging() instance stands for the whole group, without a day split;
	 * forWarehouse produces such instances.
	 */
	open class AwaitingPackaging : PostingStatusFilter() {
		@Parcelize
		object Today : AwaitingPackaging()

		@Parcelize
		object Tomorrow : AwaitingPackaging()

		@Parcelize
		object DayAfterTomorrow : AwaitingPackaging()

		@Parcelize
		object Later : AwaitingPackaging()

		@Parcelize
		object All : AwaitingPackaging()

		override fun describeContents(): Int = 0

		/**
		 * The group parcels a single marker int and no state, because a plain group instance has
		 * nothing to tell apart.
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(1)
		}


		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<AwaitingPackaging> =
				object : Parcelable.Creator<AwaitingPackaging> {
					// The marker int is read so the parcel position stays aligned, and a new plain
					// group instance is returned, not one of the nested objects.
					override fun createFromParcel(`in`: Parcel): AwaitingPackaging {
						`in`.readInt()
						return AwaitingPackaging()
					}

					override fun newArray(size: Int): Array<AwaitingPackaging?> {
						return arrayOfNulls(size)
					}
				}
		}
	}

	/**
	 * Same layout as AwaitingPackaging: a plain group instance plus day sub-filters, each with its
	 * own manual Parcelable code.
	 */
	open class AwaitingDeliver : PostingStatusFilter() {
		@Parcelize
		object Today : AwaitingDeliver()

		@Parcelize
		object Tomorrow : AwaitingDeliver()

		@Parcelize
		object DayAfterTomorrow : AwaitingDeliver()

		@Parcelize
		object Later : AwaitingDeliver()

		@Parcelize
		object All : AwaitingDeliver()

		override fun describeContents(): Int = 0

		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(1)
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<AwaitingDeliver> =
				object : Parcelable.Creator<AwaitingDeliver> {
					override fun createFromParcel(`in`: Parcel): AwaitingDeliver {
						`in`.readInt()
						return AwaitingDeliver()
					}

					override fun newArray(size: Int): Array<AwaitingDeliver?> {
						return arrayOfNulls(size)
					}
				}
		}
	}

	/**
	 * Works like the other groups but has no day split; under FBO, forWarehouse turns any
	 * Arbitrary into a plain AwaitingPackaging.
	 */
	open class Arbitrary : PostingStatusFilter() {
		@Parcelize
		object Arbitration : Arbitrary()

		@Parcelize
		object NotAccepted : Arbitrary()

		@Parcelize
		object All : Arbitrary()

		override fun describeContents(): Int = 0

		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(1)
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Arbitrary> =
				object : Parcelable.Creator<Arbitrary> {
					override fun createFromParcel(`in`: Parcel): Arbitrary {
						`in`.readInt()
						return Arbitrary()
					}

					override fun newArray(size: Int): Array<Arbitrary?> {
						return arrayOfNulls(size)
					}
				}
		}
	}


	/**
	 * A marker interface with no members that tags the three terminal filters below.
	 */
	interface FinishedStatus

	@Parcelize
	object Delivering : PostingStatusFilter(), FinishedStatus

	@Parcelize
	object Delivered : PostingStatusFilter(), FinishedStatus

	@Parcelize
	object Cancelled : PostingStatusFilter(), FinishedStatus

	@Parcelize
	object All : PostingStatusFilter()

	@Parcelize
	object Empty : PostingStatusFilter()


	/**
	 * Branch order matters: each nested object is checked before its group's `is` test, otherwise
	 * the group branch would catch it. For example, Arbitrary.All with dialog = false gives
	 * postings_status_filter_arbitrary, while dialog = true gives the shared any_dialog string.
	 */
	@StringRes
	fun getTitleResId(dialog: Boolean = true): Int =
		when (this) {
			is AwaitingPackaging.Today -> R.string.postings_status_filter_awaiting_packaging_today
			is AwaitingPackaging.Tomorrow -> R.string.postings_status_filter_awaiting_packaging_tomorrow
			is AwaitingPackaging.DayAfterTomorrow -> R.string.postings_status_filter_awaiting_packaging_after_tomorrow
			is AwaitingPackaging.Later -> R.string.postings_status_filter_awaiting_packaging_later
			is AwaitingPackaging.All -> if (dialog) R.string.postings_status_filter_any_dialog else R.string.postings_status_filter_awaiting_packaging
			is AwaitingPackaging -> R.string.postings_status_filter_awaiting_packaging

			is AwaitingDeliver.Today -> R.string.postings_status_filter_awaiting_deliver_today
			is AwaitingDeliver.Tomorrow -> R.string.postings_status_filter_awaiting_deliver_tomorrow
			is AwaitingDeliver.DayAfterTomorrow -> R.string.postings_status_filter_awaiting_deliver_day_after_tomorrow
			is AwaitingDeliver.Later -> R.string.postings_status_filter_awaiting_deliver_later
			is AwaitingDeliver.All -> if (dialog) R.string.postings_status_filter_any_dialog else R.string.postings_status_filter_awaiting_deliver
			is AwaitingDeliver -> R.string.postings_status_filter_awaiting_deliver

			is Arbitrary.Arbitration -> R.string.postings_status_filter_arbitrary_arbitration
			is Arbitrary.NotAccepted -> R.string.postings_status_filter_arbitrary_not_accepted
			is Arbitrary.All -> if (dialog) R.string.postings_status_filter_any_dialog else R.string.postings_status_filter_arbitrary
			is Arbitrary -> R.string.postings_status_filter_arbitrary

			is Delivering -> R.string.postings_status_filter_delivering
			is Delivered -> R.string.postings_status_filter_delivered
			is Cancelled -> R.string.postings_status_filter_canceled

			is All -> if (dialog) R.string.postings_status_filter_any_dialog else R.string.postings_status_filter_any
			is Empty -> R.string.empty_string
		}


	/**
	 * Colour depends only on the group, so a sub-filter such as AwaitingDeliver.Today shares
	 * yellow_dark with its group.
	 */
	@ColorRes
	fun getColorResId(): Int =
		when (this) {
			is AwaitingPackaging -> R.color.yellowMustard
			is AwaitingDeliver -> R.color.yellow_dark
			is Arbitrary -> R.color.redRooftop
			// Objects are singletons, so an equality check picks them out; All and Empty fall to
			// the else branch and get sellerBlue.
			Delivering -> R.color.morningBlue
			Delivered -> R.color.greenLight
			Cancelled -> R.color.greyRain
			else -> R.color.sellerBlue
		}

	/**
	 * Returns a possibly different filter rather than changing this one. For example, FBO with
	 * AwaitingDeliver.Today gives AwaitingDeliver(), whose title is
	 * postings_status_filter_awaiting_deliver.
	 */
	fun forWarehouse(warehouse: WarehouseType): PostingStatusFilter =
		when {
			warehouse == WarehouseType.FBO && this is AwaitingDeliver -> AwaitingDeliver()
			warehouse == WarehouseType.FBO && this is AwaitingPackaging -> AwaitingPackaging()
			// Under FBO an Arbitrary filter becomes AwaitingPackaging, so both its title and its
			// colour (yellowMustard) change.
			warehouse == WarehouseType.FBO && this is Arbitrary -> AwaitingPackaging()
			else -> this
		}
}
