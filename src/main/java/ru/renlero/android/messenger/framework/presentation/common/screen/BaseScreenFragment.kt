package ru.renlero.android.messenger.framework.presentation.common.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the messenger's screens: inflates the screen's view binding with [inflate]; [binding] is
 * there from onCreateView until the view is destroyed.
 */
abstract class BaseScreenFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : Fragment() {

    private var currentBinding: VB? = null

    val binding: VB
        get() = checkNotNull(currentBinding) { "The view of ${javaClass.simpleName} is not created" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflate(inflater, container, false).also { currentBinding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }
}
