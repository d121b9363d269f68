/*
 * Shows a reply screen for a discount request, where the seller can approve, decline or retry,
 * with linked percent and price inputs and a comment field. createBinding builds the view binding
 * by hand. onViewCreated sets input filters and click listeners and subscribes to the view model's
 * view state, and render draws each state. Text watchers attached in attachTextWatchers feed edits
 * of the percent and price fields into the view model, and render writes the state's percent and
 * price back into both fields.
 */
package ru.renlero.seller_app.discount_requests.presentation.reply

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.ads.BindingResources
import com.google.android.gms.internal.firebase_ml.PriceFormatting
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import databinding.ReplyDialogBinding
import filter.RangeInputFilter
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.setTextWithWatcher
import ru.renlero.seller_app.common.util.showError
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.BaseFragment2

/**
 * The factory is used only by the viewModels delegate, which creates the view model lazily on
 * first access.
 */
class DiscountRequestReplyDialogFragment(
	appViewModelFactory: AppViewModelFactory
) : BaseFragment2<DiscountRequestReplyViewModel, ReplyDialogBinding>() {

	override val viewModel by viewModels<DiscountRequestReplyViewModel> { appViewModelFactory }

	/**
	 * Binds each child view by id. id is reassigned before every lookup, so when a lookup returns
	 * null, return@run leaves the block with id still naming that view. The root must be a
	 * LinearLayout or the cast fails.
	 */
	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReplyDialogBinding {
		val view = inflater.inflate(R.layout.discount_request_reply_dialog_fragment, container, false)
		// Id of the view being looked up, reported when it is missing from the layout
		var id = R.id.approveButton
		run {
			val approveButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
			id = R.id.buyerPriceLabelText
			val buyerPriceLabelText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
			id = R.id.buyerPriceValueText
			val buyerPriceValueText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
			id = R.id.closeButton
			val closeButton = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
			id = R.id.commentEdit
			val commentEdit = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
			id = R.id.commentInput
			val commentInput = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
			id = R.id.contentGroup
			val contentGroup = ViewBindings.findChildViewById<Group>(view, id) ?: return@run
			id = R.id.currentPriceLabelText
			val currentPriceLabelText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
			id = R.id.currentPriceValueText
			val currentPriceValueText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
			id = R.id.declineButton
			val declineButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
			id = R.id.doubleInputContainer
			val doubleInputContainer = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
			id = R.id.endGuideline
			val endGuideline = ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
			id = R.id.errorImage
			val errorImage = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
			id = R.id.errorText
			val errorText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
			id = R.id.percentEdit
			val percentEdit = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
			id = R.id.percentInput
			val percentInput = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
			id = R.id.priceEdit
			val priceEdit = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
			id = R.id.priceInput
			val priceInput = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
			id = R.id.progress
			val progress = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
			id = R.id.requestedPriceLabelText
			val requestedPriceLabelText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
			id = R.id.requestedPriceValueText
			val requestedPriceValueText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
			id = R.id.retryButton
			val retryButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
			id = R.id.startGuideline
			val startGuideline = ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
			id = R.id.swipeIndicatorView
			val swipeIndicatorView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
			id = R.id.titleText
			val titleText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
			return ReplyDialogBinding(
				view as LinearLayout,
				approveButton,
				buyerPriceLabelText,
				buyerPriceValueText,
				closeButton,
				commentEdit,
				commentInput,
				contentGroup,
				currentPriceLabelText,
				currentPriceValueText,
				declineButton,
				doubleInputContainer,
				endGuideline,
				errorImage,
				errorText,
				percentEdit,
				percentInput,
				priceEdit,
				priceInput,
				progress,
				requestedPriceLabelText,
				requestedPriceValueText,
				retryButton,
				startGuideline,
				swipeIndicatorView,
				titleText
			)
		}
		// Reached only when a lookup failed; id holds the first missing view, whose resource name
		// goes into the exception.
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	/**
	 * Kept so render can pass the same watcher instances to setTextWithWatcher; they stay null
	 * until attachTextWatchers runs.
	 */
	private var percentWatcher: TextWatcher? = null
	private var priceWatcher: TextWatcher? = null

	override fun attachTextWatchers(savedInstanceState: Bundle?) {
		super.attachTextWatchers(savedInstanceState)
		// Each watcher writes edits into the view model's state, and also stores itself in its
		// field through also.
		binding.percentEdit.addTextChangedListener(PercentTextWatcher(viewModel).also { percentWatcher = it })
		binding.priceEdit.addTextChangedListener(PriceTextWatcher(viewModel).also { priceWatcher = it })
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.apply {
			// Restrict the inputs to the allowed ranges
			val percentRange = 0..100
			percentEdit.filters = arrayOf(RangeInputFilter(percentRange.first, percentRange.last))
			// The price range starts at 1 while the percent range starts at 0, and both bounds are
			// handed to RangeInputFilter.
			val priceRange = 1L..Long.MAX_VALUE
			priceEdit.filters = arrayOf(RangeInputFilter(priceRange.first, priceRange.last))

			// Close goes through onBackPressed(true); the other buttons get listener objects that
			// hold the view model.
			closeButton.setOnClickListener { onBackPressed(true) }
			declineButton.setOnClickListener(ManualDeclineListener(viewModel))
			approveButton.setOnClickListener(ApproveClickListener(viewModel))
			retryButton.setOnClickListener(RetryClickListener(viewModel))
		}

		// Null states are skipped, and the observer is tied to the view lifecycle, so it is
		// removed when the view is destroyed.
		viewModel.viewStateLiveData.observe(viewLifecycleOwner) { viewState ->
			if (viewState != null) render(viewState)
		}
	}

	/**
	 * Visibility is set first for every state. For example, loading=true and error=false shows
	 * only the progress bar and hides the content group while keeping its layout space, since
	 * isInvisible uses INVISIBLE rather than GONE.
	 */
	private fun render(viewState: DiscountRequestReplyViewState) = with(binding) {
		progress.isVisible = viewState.loading
		errorImage.isVisible = viewState.error
		errorText.isVisible = viewState.error
		retryButton.isVisible = viewState.error
		contentGroup.isInvisible = viewState.loading || viewState.error

		// Inputs and prices are only updated in the content state; a null content also leaves them
		// as they were.
		if (viewState.loading || viewState.error) return@with

		val content = viewState.content ?: return@with

		// The same discount text serves as helper text when the content is valid and as the error
		// otherwise. Helper text is cleared and disabled before showError is called.
		val discountHelper = BindingResources.getString(this, R.string.discount_request_reply_discount_helper, content.discount)
		priceInput.apply {
			if (content.isValid) {
				showError(null)
				helperText = discountHelper
				isHelperTextEnabled = true
			} else {
				helperText = null
				isHelperTextEnabled = false
				showError(discountHelper)
			}
		}

		// Text goes through setTextWithWatcher with the stored watcher rather than plain setText,
		// because these fields' watchers write back into the view state on each change.
		percentEdit.setTextWithWatcher(content.percent, percentWatcher)
		priceEdit.setTextWithWatcher(content.price, priceWatcher)

		// No watcher is attached to the comment field, so plain setText is used.
		commentEdit.setText(content.comment)

		// The three reference prices are formatted with the same helper and theme attribute.
		requestedPriceValueText.text = PriceFormatting.priceText(content.requestedPrice, BindingResources.contextOf(this), R.attr.colorPrimarySurface)
		buyerPriceValueText.text = PriceFormatting.priceText(content.buyerPrice, BindingResources.contextOf(this), R.attr.colorPrimarySurface)
		currentPriceValueText.text = PriceFormatting.priceText(content.currentPrice, BindingResources.contextOf(this), R.attr.colorPrimarySurface)
	}
}
