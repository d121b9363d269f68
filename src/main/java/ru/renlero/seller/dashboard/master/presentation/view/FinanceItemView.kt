/*
 * Inflates the finance item layout into this ConstraintLayout and builds its view binding by hand.
 * The init block looks up ten child views in a fixed order. It keeps five of them in the binding
 * and only checks that the other five exist. A missing view stops construction with an exception
 * that names its id. Once construction succeeds, binding holds the inflated root and the five
 * views callers use.
 */
package ru.renlero.seller.dashboard.master.presentation.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import databinding.FinanceItemBinding

import ru.renlero.seller_app.R

class FinanceItemView(context: Context) : ConstraintLayout(context, null, 0) {


    /**
     * Assigned exactly once in init, so it is always set on a constructed instance.
     */
    val binding: FinanceItemBinding

    init {
        // Passing this as root with attachToRoot false lets the inflater create layout params for
        // this parent without attaching; addView then attaches the view exactly once.
        val view = LayoutInflater.from(context).inflate(
            R.layout.widget_finance_item,
            this,
            false
        )
        addView(view)
        // Every child view is required; the first one that is missing is reported by its id
        var missingId = R.id.amountIconText
        // The labelled run returns null at the first failed lookup, and missingId still holds the
        // id of that lookup; e.g. if infoButton is absent, missingId is R.id.infoButton and the
        // exception message gives that resource name.
        binding = run bind@{
            // Views checked this way are not kept in the binding, but the layout must still
            // contain them.
            if (ViewBindings.findChildViewById<TextView>(view, R.id.amountIconText) == null) return@bind null
            missingId = R.id.amountText
            val amountText = ViewBindings.findChildViewById<TextView>(view, R.id.amountText)
                ?: return@bind null
            missingId = R.id.financeReportContainer
            val financeReportContainer =
                ViewBindings.findChildViewById<DashboardContainerView>(view, R.id.financeReportContainer)
                    ?: return@bind null
            missingId = R.id.financeReportTitle
            if (ViewBindings.findChildViewById<TextView>(view, R.id.financeReportTitle) == null) return@bind null
            missingId = R.id.firstSeparatorView
            if (ViewBindings.findChildViewById<View>(view, R.id.firstSeparatorView) == null) return@bind null
            missingId = R.id.infoButton
            val infoButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.infoButton)
                ?: return@bind null
            missingId = R.id.moreInfoContainer
            val moreInfoContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.moreInfoContainer)
                ?: return@bind null
            missingId = R.id.moreInfoText
            if (ViewBindings.findChildViewById<TextView>(view, R.id.moreInfoText) == null) return@bind null
            missingId = R.id.periodText
            val periodText = ViewBindings.findChildViewById<TextView>(view, R.id.periodText)
                ?: return@bind null
            missingId = R.id.titleLabelText
            if (ViewBindings.findChildViewById<TextView>(view, R.id.titleLabelText) == null) return@bind null
            // The root is cast to ConstraintLayout, so the layout's root element must be of that
            // type.
            FinanceItemBinding(
                view as ConstraintLayout,
                amountText,
                financeReportContainer,
                infoButton,
                moreInfoContainer,
                periodText
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
