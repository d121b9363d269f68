/*
 * Base fragment for view-binding screens driven by a FlowViewModel. The binding is created in
 * onCreateView, read through binding, and cleared in onDestroyView. Each time the view is created,
 * the fragment passes its hash code to the view model as a lifecycle key. On every resume it
 * applies the status bar colour and icon style.
 */
package ru.renlero.seller_app.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import delegates.NonNullValueDelegate
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.utils.getHomeAsUpIndicator
import ru.renlero.seller_app.core.ui.utils.hideKeyboard
import ru.renlero.seller_app.core.ui.utils.resolveColorAttr
import ru.renlero.seller_app.core.ui.utils.setLightStatusBar

abstract class FlowFragment<VIEW_BINDING: ViewBinding, STATE : Any, EVENT>: Fragment() {
    private var _binding: VIEW_BINDING? = null
    protected val binding: VIEW_BINDING by NonNullValueDelegate { _binding }

    protected open val statusBarColor = R.color.oz_semantic_bg_secondary
    protected open val lightStatusBar: Boolean = true
    protected abstract val viewModel: FlowViewModel<STATE, EVENT>

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VIEW_BINDING

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After a view is recreated, the same instance sends the same key, so the auth check runs
        // again but onScreenShown does not; overrides must call super to keep this.
        viewModel.setScreenLifecycleKey(hashCode())
    }
    final override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
        // Cleared after super so that the destroyed view is not held through the binding.
        _binding = null
    }

    final override fun onResume() {
        super.onResume()
        requireActivity().window.statusBarColor = resolveColorAttr(statusBarColor, this)
        setLightStatusBar(lightStatusBar)
    }

    protected fun MaterialToolbar.setUpToolbarBackNavigation() {
        if(navigationIcon == null)
            navigationIcon = getHomeAsUpIndicator()
        setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

}
