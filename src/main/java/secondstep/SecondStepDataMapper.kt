package secondstep

import requisites3.RequisitesSecondStepData
import ru.renlero.seller.registration2.common.data.model.response.ApplicationDTO
import ru.renlero.seller.registration2.common.data.model.response.GetInfoByInnResponse

/**
 * The second step's form from the application (the seller's own data: names, OGRNIP, passport)
 * and the tax-id lookup (the organisation: name, KPP, OGRN and its director).
 */
class SecondStepDataMapper {
    fun map(application: ApplicationDTO, innInfo: GetInfoByInnResponse): RequisitesSecondStepData =
        RequisitesSecondStepData(
            ogrnip = application.ogrnip,
            firstName = application.name,
            lastName = application.surname,
            middleName = application.patronymic,
            companyName = innInfo.organizationName,
            kpp = innInfo.kpp,
            ogrn = innInfo.ogrn,
            generalDirectorFirstName = innInfo.name,
            generalDirectorLastName = innInfo.surname,
            generalDirectorMiddleName = innInfo.patronymic,
            passportData = application.passportNumber,
        )
}
