/*
 * Supplies a fixed ReturnInfoVO titled NAVIGATION_TITLE, with two sections of two key/value items
 * each, covering delivery details and additional notes on a rejection. As an internal object it is
 * visible only inside its module, and its value is built once, on first access.
 */
package returnInfo

internal object ReturnInfoDefaults {
    /**
     * Because it is const, the title can also appear in annotations and other constants.
     */
    const val NAVIGATION_TITLE = "Информация о возврате"

    val defaultReturnInfo = ReturnInfoVO(
        navigationTitle = NAVIGATION_TITLE,
        sectionList = listOf(
            ReturnInfoSectionVO(
                title = "Информация о доставке",
                items = listOf(
                    ReturnInfoItemVO(
                        key = "Адрес доставки",
                        value = "Страна, Город, Улица, 1"
                    ),
                    ReturnInfoItemVO(
                        key = "Служба доставки",
                        value = "Почта России"
                    )
                )
            ),
            ReturnInfoSectionVO(
                title = "Дополнительно",
                items = listOf(
                    ReturnInfoItemVO(
                        key = "Причина отклонения",
                        value = "Покупатель перестал выходить на связь"
                    ),
                    ReturnInfoItemVO(
                        key = "Комментарий для покупателя",
                        value = "Товар уже использовался, нарушен его товарный вид," +
                            " а значит вернуть его нельзя."
                    )
                )
            )
        )
    )
}
