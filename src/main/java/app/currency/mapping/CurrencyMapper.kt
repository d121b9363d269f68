package app.currency.mapping

import ru.renlero.seller_app.currency.api.data.model.dto.CurrencyDTO
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO

/** Maps a currency of the user data to the app's model; the server sends the numeric limits as strings. */
class CurrencyMapper {

    fun map(dto: CurrencyDTO): CurrencyVO = CurrencyVO(
        symbol = dto.symbol,
        code = dto.code,
        integerPartLimitWhenEditing = dto.integerPartLimitWhenEditing.toInt(),
        decimalPlaces = dto.decimalPlaces.toInt(),
    )
}
