package app.returns.dalremex

import app.core.time.UiText
import ru.renlero.seller.returns.detail.dalreMex.presentation.DalreMexState
import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexItem
import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexVO
import ru.renlero.seller_app.R

object ReturnsDalreMex {
    /**
     * Fixed layout: a title, text, help link and image, then a comment field keyed "Comment" that
     * holds up to 5000 characters across 5 rows. The button label comes from a string resource,
     * while every other text is written inline.
     */
    val dalreMex = DalreMexState(
        dalreMex = DalreMexVO(
            dalreMex = listOf(
                DalreMexItem.Title(
                    text = "Подтвердите одобрение заявки",
                ),
                DalreMexItem.Spacer(1.0),
                DalreMexItem.Text(
                    text = "Проверьте, совпадает\u00A0ли\u00A0сумма, которую указал покупатель, с\u00A0квитанцией. " +
                            "Если нет\u00A0— впишите правильное значение.",
                    highlighted = false,
                ),
                DalreMexItem.HelpLink(
                    text = "Подробнее о\u00A0возврате денег за\u00A0доставку",
                    code = "",
                ),
                DalreMexItem.Image2("https://www.vetaclinic.ru/wp-content/uploads/2020/10/cat.jpg"),
                DalreMexItem.Spacer(1.0),
                DalreMexItem.TextArea(
                    length = 5000,
                    rows = 5,
                    placeholder = "Обязательно сфотографируйте возврат перед отправкой. " +
                            "Осторожно, при входе низкий потолок.",
                    title = "Дополнительная информация",
                    code = "Comment",
                    validated = false,
                ),
            ),
        ),
        buttonText = UiText.ResourceText(R.string.returns_visual_layout_confirm_button_text),
    )
}
