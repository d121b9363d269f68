/*
 * Shows the editable feature list. On view creation it wires the RecyclerView, a divider, and the
 * filter field, whose text reaches viewModel.filter through FeaturesFilterWatcher. Row edits go
 * straight to the repository as local overrides. The view model's feature list then flows back
 * into the adapter through FeaturesListObserver.
 */
package ru.renlero.app.android.norleno.presentation.abtoggleview.feature

import renmevan.ui.RenmeVanAdapter
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.renlero.app.android.norleno.presentation.RenmeVanViewModel
import ru.renlero.app.android.norleno.presentation.RenmeVanViewModelFactory
import ru.renlero.seller_app.R

class FeaturesFragment : Fragment(R.layout.fragment_ab_toggle_features) {

  /**
   * This is internal so that FeaturesFilterWatcher can call filter on it. It is lazy because
   * requireContext needs an attached fragment.
   */
  internal val viewModel by lazy {
    ViewModelProvider(this, RenmeVanViewModelFactory(requireContext())).get(RenmeVanViewModel::class.java)
  }

  /**
   * The adapter is public so that FeaturesListObserver can submit lists to it. It is created with
   * the fragment, so it persists across view recreation.
   */
  val adapter = RenmeVanAdapter()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    (this.view?.findViewById<View>(R.id.abRv) as RecyclerView).layoutManager =
      LinearLayoutManager(context)
    (this.view?.findViewById<View>(R.id.abRv) as RecyclerView).adapter = adapter

    ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let { drawable ->
      val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
      dividerItemDecoration.setDrawable(drawable)
      (this.view?.findViewById<View>(R.id.abRv) as RecyclerView)
        .addItemDecoration(dividerItemDecoration)
    }

    (this.view?.findViewById<View>(R.id.filterEt) as EditText)
      .addTextChangedListener(FeaturesFilterWatcher(this))

    // Resetting a row clears its local override for the given id.
    adapter.onReset = { id: String ->
      viewModel.repository.resetLocal(id)
    }
    // A toggle is stored as the string "true" or "false", the same form that onValueChange writes
    // for free text.
    adapter.onToggleChange = { id: String, value: Boolean ->
      viewModel.repository.updateLocalValue(id, value.toString())
    }
    adapter.onValueChange = { id: String, value: String ->
      viewModel.repository.updateLocalValue(id, value)
    }

    // The observer is tied to the view lifecycle, so it detaches when the view is destroyed.
    viewModel.featuresLiveData.observe(viewLifecycleOwner, FeaturesListObserver(this))
  }

  companion object {
    const val DEFAULT_INDEX: Int = 0
  }
}
