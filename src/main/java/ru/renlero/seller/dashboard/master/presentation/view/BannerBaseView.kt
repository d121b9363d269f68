/*
 * A ConstraintLayout that inflates the banner layout into itself on construction and exposes the
 * resulting binding.
 */
package ru.renlero.seller.dashboard.master.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.BannerItemBinding

open class BannerBaseView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
	ConstraintLayout(context, attrs, defStyleAttr) {
	/**
	 * attachToParent is true, so the inflated views become children of this layout.
	 */
	val binding = BannerItemBinding.inflate(LayoutInflater.from(context), this, true)
}
