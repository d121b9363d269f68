package domain

import ru.renlero.seller.returns.common.data.ReturnCache

/** Gives the return info screen the return details the detail screen left in the returns cache ([repository]). */
class GetReturnInfoUseCase(val repository: ReturnCache)
