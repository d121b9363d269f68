/*
 * Shows a titled list of pick items from navigation arguments and handles taps on them. N hands
 * the arguments to CommonPickViewModel, whose screen name is read from them, so that must happen
 * before the name is used. onCreateViewBinding builds the binding by hand and throws on a missing
 * child. onViewCreated fills the list from navArgs.data.items, wires the close button and title,
 * then passes this fragment's hash code to viewModel.onScreenShown.
 */
package ru.renlero.seller_app.common.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.ViewHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.mlkit_common.AppHelpers
import com.google.android.play.core.appupdate.d
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import databinding.CommonPickDialogFragmentBinding
import decoration.SpacingItemDecoration
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.BaseDialogFragment
import rx.AppComponentImpl
import v2.LayoutBinding

class CommonPickDialogFragment : BaseDialogFragment() {

  private val navArgs by navArgs<PickDialogArgs>()

  private val viewModel by viewModels<CommonPickViewModel> { viewModelFactory }

  init {
    // Take the view model factory from the app component
    viewModelFactory = (d.appComponent as AppComponentImpl).viewModelFactoryProvider.get()
  }

  override fun N(savedInstanceState: Bundle?) {
    super.N(savedInstanceState)
    viewModel.arguments = navArgs
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val binding = binding as CommonPickDialogFragmentBinding

    val itemAdapter = FastItemAdapter<BasePickItem<*>>()
    AppHelpers.j0(itemAdapter)
    itemAdapter.l = { _, _, item, _ ->
      if (item is PickExpandableItem) {
        false
      } else {
        val savedStateHandle = ViewHelpers.W(this).j()?.b()
        // Posting defers PopBackStackRunnable by 50 ms, so it runs after the r() call below; if
        // the fragment has no view, nothing is posted.
        this.view?.postDelayed(
          PopBackStackRunnable(savedStateHandle, this, item),
          50
        )
        ViewHelpers.W(this).r()
        true
      }
    }
    itemAdapter.G(navArgs.data.items)

    binding.list.run {
      adapter = itemAdapter
      addItemDecoration(SpacingItemDecoration(0, 3))
      itemAnimator = null
    }

    binding.closeButton.setOnClickListener(CloseButtonClickListener(this))

    // title is a string resource id, not text.
    binding.titleText.text = getString(navArgs.title)

    viewModel.onScreenShown(hashCode())
  }

  override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutBinding {
    val view = inflater.inflate(R.layout.common_pick_dialog_fragment, container, false)
    // Id of the first required child that is missing, reported in the error
    var missingId = R.id.closeButton
    // Each successful lookup moves missingId to the next child, so the error names the first
    // absent one; e.g. with closeButton found but list absent, the message names R.id.list.
    val closeButton = ViewHelpers.findViewById<ImageButton>(view, R.id.closeButton)
    if (closeButton != null) {
      missingId = R.id.list
      val list = ViewHelpers.findViewById<RecyclerView>(view, R.id.list)
      if (list != null) {
        missingId = R.id.swipeIndicatorView
        // swipeIndicatorView is only checked for presence; the binding does not keep it.
        if (ViewHelpers.findViewById<View>(view, R.id.swipeIndicatorView) != null) {
          missingId = R.id.titleText
          val titleText = ViewHelpers.findViewById<TextView>(view, R.id.titleText)
          if (titleText != null) {
            // The root must be a ConstraintLayout, or the cast throws.
            return CommonPickDialogFragmentBinding(view as ConstraintLayout, closeButton, list, titleText)
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}
