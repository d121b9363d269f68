/*
 * A ConstraintLayout that inflates fbs_summary_view into itself and checks, in a fixed order, that
 * eight child views exist. Only the root and the arbitrary, deliver and package value texts go
 * into the binding; the labels, separator and title must exist but are not kept. A missing view
 * makes construction throw a NullPointerException naming the first id not found.
 */
package ru.renlero.seller_app.dashboard.master.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.ViewHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.FbsSummaryBinding
import ru.renlero.seller_app.R

public class FbsSummaryView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    private val binding: FbsSummaryBinding = inflateBinding(context)

    private fun inflateBinding(context: Context): FbsSummaryBinding {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.fbs_summary_view, this)
        // i is updated before each lookup; if packageLabelText is absent, the message names
        // R.id.packageLabelText and later ids are never checked.
        var i = R.id.arbitraryLabelText
        val arbitraryLabelText = ViewHelpers.findViewById(this, R.id.arbitraryLabelText) as TextView?
        if (arbitraryLabelText != null) {
            i = R.id.arbitraryText
            val arbitraryText = ViewHelpers.findViewById(this, R.id.arbitraryText) as TextView?
            if (arbitraryText != null) {
                i = R.id.deliverLabelText
                val deliverLabelText = ViewHelpers.findViewById(this, R.id.deliverLabelText) as TextView?
                if (deliverLabelText != null) {
                    i = R.id.deliverText
                    val deliverText = ViewHelpers.findViewById(this, R.id.deliverText) as TextView?
                    if (deliverText != null) {
                        i = R.id.packageLabelText
                        val packageLabelText = ViewHelpers.findViewById(this, R.id.packageLabelText) as TextView?
                        if (packageLabelText != null) {
                            i = R.id.packageText
                            val packageText = ViewHelpers.findViewById(this, R.id.packageText) as TextView?
                            if (packageText != null) {
                                i = R.id.separatorView
                                // Looked up as a plain View, so any view type passes here, while
                                // the TextView casts around it throw ClassCastException for a view
                                // of another type.
                                val separatorView = ViewHelpers.findViewById<android.view.View>(this, R.id.separatorView)
                                if (separatorView != null) {
                                    i = R.id.titleText
                                    val titleText = ViewHelpers.findViewById(this, R.id.titleText) as TextView?
                                    if (titleText != null) {
                                        // The binding is built only after all eight lookups
                                        // succeed.
                                        return FbsSummaryBinding(this, arbitraryText, deliverText, packageText)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package-qualified name in the form package:id/entry for the
        // message.
        val missingId = resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
