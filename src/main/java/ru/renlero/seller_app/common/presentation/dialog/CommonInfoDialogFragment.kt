/*
 * Shows an info dialog built from navigation arguments: a title, a description passed through
 * NumericParser.format, a close button and an optional more-info row. The binding made in
 * createBinding is read back in onViewCreated, so the views are filled only after inflation. Both
 * click listeners receive the fragment itself, and the more-info listener also gets the moreInfo
 * value.
 */
package ru.renlero.seller_app.common.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import ru.renlero.seller_app.common.util.NumericParser
import ru.renlero.seller_app.common.util.hide
import ru.renlero.seller_app.common.util.show
import ru.renlero.seller_app.core.base.BaseDialogFragment
import ru.renlero.seller_app.databinding.CommonInfoDialogFragmentBinding

class CommonInfoDialogFragment : BaseDialogFragment() {

    val args: CommonInfoDialogFragmentArgs by navArgs()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return CommonInfoDialogFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast depends on requireBinding returning the CommonInfoDialogFragmentBinding that
        // createBinding inflated.
        with(requireBinding() as CommonInfoDialogFragmentBinding) {
            titleText.setText(args.title)
            infoText.setText(NumericParser.format(args.description))
            closeButton.setOnClickListener(CommonInfoCloseClickListener(this@CommonInfoDialogFragment))
            val moreInfo = args.moreInfo
            // When moreInfo is null the row is hidden and gets no listener. Otherwise the row is
            // shown, and its click carries that exact value.
            if (moreInfo != null) {
                moreInfoContainer.show()
                moreInfoContainer.setOnClickListener(CommonInfoMoreInfoClickListener(this@CommonInfoDialogFragment, moreInfo))
            } else {
                moreInfoContainer.hide()
            }
        }
    }
}
