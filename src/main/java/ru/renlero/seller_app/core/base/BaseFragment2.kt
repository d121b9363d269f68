package ru.renlero.seller_app.core.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.renlero.seller_app.core.ui.utils.hideKeyboard

/**
 * A bottom sheet over a view model [VM] and the view binding [VB] it creates. The binding lives
 * from onCreateView to onDestroyView; the text watchers are attached once the view is created.
 */
abstract class BaseFragment2<VM : ViewModel, VB : ViewBinding> : BottomSheetDialogFragment() {

    abstract val viewModel: VM

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    private var _binding: VB? = null

    val binding: VB
        get() = checkNotNull(_binding) { "The binding is used outside the view's lifetime" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachTextWatchers(savedInstanceState)
    }

    /** Attaches the fields' text watchers; a subclass adds its own. */
    open fun attachTextWatchers(savedInstanceState: Bundle?) {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    /** Closes the sheet, hiding the keyboard first when [hideKeyboard]. */
    fun onBackPressed(hideKeyboard: Boolean) {
        if (hideKeyboard) hideKeyboard()
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
