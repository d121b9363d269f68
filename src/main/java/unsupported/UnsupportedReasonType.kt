package unsupported

import ru.renlero.seller_app.platform_stream.api.auth.domain.model.ReasonBodyVO

/**
 * The outcome of checking the user's companies (CheckUserCompaniesUseCaseImpl): all is well, the
 * current company is not supported (the app switched to another; [UnsupportedCompany.data] says
 * so), no company is supported, or another reason.
 */
sealed class UnsupportedReasonType {
    object Valid : UnsupportedReasonType()
    data class UnsupportedCompany(val data: ReasonBodyVO) : UnsupportedReasonType()
    data class UnsupportedCompanies(val data: ReasonBodyVO) : UnsupportedReasonType()
    object UnsupportedOther : UnsupportedReasonType()
}
