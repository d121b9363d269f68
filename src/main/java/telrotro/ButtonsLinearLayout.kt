/*
 * Base LinearLayout for button rows. Subclasses supply the button data through setTextArray and
 * rebuild their views in updateButtons, using populateButtons to fill a layout with text views and
 * styleButton to give a view the button background and padding. The buttonEnabled flag is shared
 * state: changing it calls updateButtons, and populateButtons reads it to grey out the text. A
 * maxWidth attribute, read once at construction, caps the measured width.
 */
package telrotro

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import compat.ColorPalette
import res.StringResources
import ru.renlero.android.messenger.blocks.buttons.ButtonTextVO
import ru.renlero.android.uikit.common.StyleParser
import ru.renlero.seller_app.R
import app.uikit.util.Dimens

/**
 * Абстрактный LinearLayout, в который программно добавляются TextView
 */

abstract class ButtonsLinearLayout(
  context: Context,
  attrs: AttributeSet,
  defStyleAttr: Int,
) : LinearLayout(context, attrs, defStyleAttr) {

  abstract fun setTextArray(textList: List<ButtonTextVO>)

  abstract fun updateButtons()

  /**
   * Clears layout and adds one AppCompatTextView per item in list order, so an empty list leaves
   * it empty. The text colour comes from the item's color, with oz_semantic_text_primary passed as
   * the resource to parseColor. The style falls back to TextStyle_Body_L when parseTextStyle
   * returns null. While buttonEnabled is false, every text is coloured oz_text_quaternary instead.
   */
  fun populateButtons(layout: LinearLayout, textList: List<ButtonTextVO>) {
    layout.removeAllViews()
    textList.forEach { item ->
      val view = AppCompatTextView(context).apply {
        val color = StyleParser.parseColor(
          R.color.oz_semantic_text_primary,
          context,
          item.color
        )
        text = item.text
        val style = StyleParser.parseTextStyle(item.style) ?: R.style.TextStyle_Body_L
        setTextAppearance(style)

        val tintedColor = if (!buttonEnabled) {
          AppUtils.color(R.color.oz_text_quaternary, context)
        } else {
          color
        }
        setTextColor(tintedColor)
      }

      layout.addView(view)
    }
  }

  /**
   * Only the last child gets dp12 bottom padding instead of dp8, so the final button has more room
   * below; left and right padding are dp12 for every view.
   */
  fun styleButton(view: View, isLastChild: Boolean = false) {
    view.apply {
      background = ColorPalette.DrawableImpl.getDrawable(context, R.drawable.m_bg_button_message)
      isClickable = true
      setPadding(
        dp12,
        dp8,
        dp12,
        if (isLastChild) dp12 else dp8
      )
    }
  }

  /**
   * The dimension getters are open so a subclass can override sizes; by default each reads the
   * matching Dimens value on every access.
   */
  open val dp1: Int get() = Dimens.dp1

  open val dp10: Int get() = Dimens.dp10

  open val dp12: Int get() = Dimens.dp12

  open val dp14: Int get() = Dimens.dp14

  open val dp16: Int get() = Dimens.dp16

  open val dp2: Int get() = Dimens.dp2

  open val dp20: Int get() = Dimens.dp20

  open val dp24: Int get() = Dimens.dp24

  open val dp28: Int get() = Dimens.dp28

  open val dp2F: Float get() = Dimens.dp2F

  open val dp32: Int get() = Dimens.dp32

  open val dp4: Int get() = Dimens.dp4

  open val dp40: Int get() = Dimens.dp40

  open val dp42: Int get() = Dimens.dp42

  open val dp46: Int get() = Dimens.dp46

  open val dp4F: Float get() = Dimens.dp4F

  open val dp50: Int get() = Dimens.dp50

  open val dp56: Int get() = Dimens.dp56

  open val dp6: Int get() = Dimens.dp6

  open val dp64: Int get() = Dimens.dp64

  open val dp6F: Float get() = Dimens.dp6F

  open val dp8: Int get() = Dimens.dp8

  open val dp80: Int get() = Dimens.dp80

  open val dp8F: Float get() = Dimens.dp8F

  open val dp90: Int get() = Dimens.dp90

  open val zero: Int get() = 0

  open val zeroF: Float get() = 0.0F

  /**
   * -1 means no limit; onMeasure then falls back to plain LinearLayout measuring.
   */
  private var maxWidth = -1
  /**
   * The initializer sets the backing field directly, so construction does not call updateButtons;
   * every later assignment does, even of the same value.
   */
  var buttonEnabled: Boolean = true
    set(value) {
      field = value
      updateButtons()
    }

  init {
    // Index 0 of the ButtonsLinearLayout styleable is read as a pixel size, with -1 when the
    // attribute is absent; the TypedArray is recycled right after.
    context.obtainStyledAttributes(attrs, StringResources.ButtonsLinearLayout, 0, 0).apply {
      maxWidth = getDimensionPixelSize(0, -1)
      recycle()
    }
  }

  // Ширина ограничена maxWidth, высота — сумма высот дочерних view с отступами
  final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    if (maxWidth == -1) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    } else {
      // Each child is measured with the parent's specs and has its margins added. The fold starts
      // from 0, since the let parameter shadows the maxWidth field; only the later minOf uses the
      // field. Example: children 120 and 200 px wide and 40 and 48 px tall, margins included, with
      // maxWidth 180, give width min(200, 180) = 180 and height 88. With no children, both are 0.
      val childs = com.google.android.play.core.appupdate.UiHelpers.children(this).toList()
      var heightSum = 0
      val maxChildWidth: Int = 0.let { maxWidth ->
        var heightSumTmp = 0
        childs.fold(maxWidth) { maxChildWidth, view ->
          val layoutParams = view.layoutParams as MarginLayoutParams
          measureChild(view, widthMeasureSpec, heightMeasureSpec)

          val childWidth = view.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
          val childHeight = view.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin
          heightSumTmp += childHeight
          maxOf(maxChildWidth, childWidth)
        }.also {
          heightSum = heightSumTmp
        }
      }.let { minOf(it, maxWidth) }

      setMeasuredDimension(maxChildWidth, heightSum)

      // This pass lets LinearLayout lay out the children within exactly the computed width, with
      // the height unbounded.
      super.onMeasure(
        MeasureSpec.makeMeasureSpec(maxChildWidth, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(heightSum, MeasureSpec.UNSPECIFIED)
      )
    }
  }
}
