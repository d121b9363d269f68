/*
 * A constraint-based view that inflates its summary layout into itself at construction and keeps
 * the binding private, with no other behaviour.
 */
package ru.renlero.seller_app.dashboards.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import databinding.FbsSummaryBinding

internal class FbsSummaryView
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : ConstraintLayout(context, attrs, 0) {

        private val binding: FbsSummaryBinding = FbsSummaryBinding.inflate(LayoutInflater.from(context), this)
    }
