package app.network

import localized.text.TextProvider
import okhttp3.Interceptor
import okhttp3.Response
import text.TitledText

/**
 * Добавляет заголовки:
 * x-o3-company-id
 * x-o3-language
 *
 * @param userLocalStorage хранилище пользователя.
 * @param networkLocaleCodeRepository хранилище языка для сетевых запросов.
 */
class LocaleHeaderInterceptor(
    private val userLocalStorage: TitledText,
    private val networkLocaleCodeRepository: TextProvider,
) : Interceptor {

    /**
     * @param chain цепочка [Interceptor.Chain]
     *
     * @return ответ на сетевой запрос [Response]
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // The company header is added only when a title is present. A null title sends the request
        // without it.
        userLocalStorage.title?.let { companyId ->
            builder.addHeader(
                "x-o3-company-id",
                companyId
            )
        }
        // The language header is always added. addHeader appends, so a value already on the
        // request stays alongside it.
        builder.addHeader(
            "x-o3-language",
            networkLocaleCodeRepository.getTitle()
        )
        return chain.proceed(builder.build())
    }
}
