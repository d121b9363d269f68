/*
 * Base bottom-sheet dialog fragment that inflates a subclass-supplied view binding, keeps it only
 * while the view exists, and opens the sheet fully expanded. onCreateView stores the binding from
 * createBinding and returns its root, onDestroyView clears it, and getBinding reads it through a
 * delegate keyed by a reflected "binding" property.
 */
package ru.renlero.seller_app.core.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty

abstract class BaseDialogFragment<VIEW_BINDING : ViewBinding> :
    BottomSheetDialogFragment() {

    protected var _binding: VIEW_BINDING? = null
    private val bindingDelegate = m00.viewBinding { _binding }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VIEW_BINDING

    final override fun onCreateView(
	inflater: LayoutInflater,
	container: ViewGroup?,
	savedInstanceState: Bundle?,
    ): View {
	_binding = createBinding(inflater, container)
	return getBinding().root
    }

    final override fun onDestroyView() {
	super.onDestroyView()
	// Dropped after super.onDestroyView so the fragment keeps no reference to its old view between
	// view lifecycles.
	_binding = null
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
	val dialog = super.onCreateDialog(savedInstanceState)
	dialog.setOnShowListener(BaseBottomSheetShowListener(dialog as BottomSheetDialog))
	dialog.behavior.apply {
	    // Together with STATE_EXPANDED this opens the sheet at full height and skips the collapsed
	    // state.
	    skipCollapsed = true
	    state = BottomSheetBehavior.STATE_EXPANDED
	}
	return dialog
    }

    /**
     * Call only between onCreateView and onDestroyView; outside that window _binding is null.
     */
    @Suppress("UNCHECKED_CAST")
    fun getBinding(): VIEW_BINDING = bindingDelegate.getValue(this, bindingProperties[0]) as VIEW_BINDING

    companion object {
	private val bindingProperties = arrayOf<KProperty<*>>(
	    Reflection.property1(
		PropertyReference1Impl(
		    BaseDialogFragment::class.java,
		    "binding",
		    "getBinding()Landroidx/viewbinding/ViewBinding;",
		    0,
		),
	    ),
	)
    }
}
