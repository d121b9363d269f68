package ru.renlero.seller_app.common.util

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/** Shows the image at [url] (the [placeholder] while it loads, and when there is none or it fails). */
fun ImageView.load(url: String?, @DrawableRes placeholder: Int) {
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}
