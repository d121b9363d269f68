package ru.renlero.android.messenger.framework.presentation.common.screen

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the messenger's bottom sheets: inflates the sheet's view binding with [inflate], binds the
 * view item its arguments carry under [sheetName] ([bindVO]), and opens the sheet in [sheetMode]
 * (a [BottomSheetBehavior] state).
 */
abstract class BaseBottomSheetFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : BottomSheetDialogFragment() {

    /** The key of the view item in the arguments. */
    var sheetName: String? = null

    var sheetMode: Int = BottomSheetBehavior.STATE_COLLAPSED

    private var currentBinding: VB? = null

    val binding: VB
        get() = checkNotNull(currentBinding) { "The view of ${javaClass.simpleName} is not created" }

    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
        private set

    abstract fun bindVO(vo: Parcelable?)

    /** Runs [block] on the sheet's views while they are there. */
    fun updateView(block: VB.() -> Unit) {
        currentBinding?.block()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflate(inflater, container, false).also { currentBinding = it }.root

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindVO(sheetName?.let { arguments?.getParcelable(it) })
    }

    override fun onStart() {
        super.onStart()
        bottomSheetBehavior = (dialog as? BottomSheetDialog)?.behavior?.also { it.state = sheetMode }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }
}
