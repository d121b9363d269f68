/*
 * Shows the experiment list screen. When the view is created, it attaches an ExperimentsAdapter
 * and a divider to the RecyclerView. It then subscribes the adapter, through
 * ExperimentsListObserver, to the view model's experiment list, so each new list pushed by the
 * view model is diffed into the rows.
 */
package ru.renlero.app.android.norleno.presentation.abtoggleview.experiment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import ru.renlero.app.android.norleno.presentation.RenmeVanViewModel
import ru.renlero.app.android.norleno.presentation.RenmeVanViewModelFactory
import ru.renlero.seller_app.R

class ExperimentsFragment : Fragment(R.layout.fragment_ab_toggle_experiments) {

  /**
   * The view model is created lazily because requireContext throws until the fragment is attached.
   * ViewModelProvider(this) scopes it to this fragment, so it outlives view recreation.
   */
  private val viewModel by lazy {
    ViewModelProvider(this, RenmeVanViewModelFactory(requireContext())).get(RenmeVanViewModel::class.java)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val adapter = ExperimentsAdapter()
    (this.view?.findViewById<View>(R.id.abExperimentsRv) as RecyclerView).adapter = adapter

    // The divider is added only if the drawable resolves. If it is null, the list shows without
    // separators.
    ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let { drawable ->
      val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
      dividerItemDecoration.setDrawable(drawable)
      (this.view?.findViewById<View>(R.id.abExperimentsRv) as RecyclerView)
        .addItemDecoration(dividerItemDecoration)
    }

    // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
    // recreated view does not stack duplicate observers.
    viewModel.experimentsLiveData.observe(viewLifecycleOwner, ExperimentsListObserver(adapter))
  }

  companion object {
    const val DEFAULT_INDEX: Int = 0
  }
}
