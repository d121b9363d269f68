/*
 * Renders one product of a posting as a list row. createViewHolder inflates the row layout and
 * binds its three text views by hand. bindView then writes the product's name, vendor code and
 * formatted quantity into them. The item type comes from a resource id, which lets the adapter
 * tell these rows apart.
 */
package ru.renlero.seller.postings.scanner.detail.presentation

import items.BindingItem
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import databinding.ScannerProductItemBinding
import ru.renlero.seller.postings.scanner.common.data.model.ScannerPostingProduct
import ru.renlero.seller_app.R
import androidx.viewbinding.ViewBindings

// Этот файл — класс ScannerProductItem: элемент списка товаров отправления
class ScannerProductItem(
  private val product: ScannerPostingProduct
) : BindingItem<ScannerProductItemBinding>() {

  override val type: Int = R.id.scanner_fast_adapter_product

  override fun createViewHolder(
    inflater: LayoutInflater,
    parent: RecyclerView
  ): ScannerProductItemBinding {
    val view = inflater.inflate(R.layout.scanner_product_item, parent, false)
    // Запоминаем id представления, которое ищем, чтобы назвать его в ошибке
    var missingId = R.id.product_item_name_text
    val nameText = ViewBindings.findChildViewById<TextView>(view, R.id.product_item_name_text)
    // The checks are nested so that missingId names the first view not found; for example, with
    // the name present but the quantity absent, the error names product_item_quantity_text.
    if (nameText != null) {
      missingId = R.id.product_item_quantity_text
      val quantityText = ViewBindings.findChildViewById<TextView>(view, R.id.product_item_quantity_text)
      if (quantityText != null) {
        missingId = R.id.product_item_seller_sku_text
        val sellerSkuText = ViewBindings.findChildViewById<TextView>(view, R.id.product_item_seller_sku_text)
        if (sellerSkuText != null) {
          // The cast requires the layout root to be a ConstraintLayout; any other root throws
          // ClassCastException.
          return ScannerProductItemBinding(view as ConstraintLayout, nameText, quantityText, sellerSkuText)
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun bindView(binding: ScannerProductItemBinding, payloads: MutableList<Any?>) {
    binding.nameText.text = product.name
    binding.sellerSkuText.text = product.vendorCode
    // The quantity is passed as a format argument to the placeholder string resource.
    binding.quantityText.text = AppUtils.getString(
      binding,
      R.string.scanner_product_quantity_placeholder,
      product.quantity
    )
  }
}
