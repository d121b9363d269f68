/*
 * Wraps a Retrofit response-body converter to time the parsing and report it to
 * NetworkTimeTracking. EndpointConverter times every conversion, even a failing one, under a URL
 * built once from the base URL and the method's HTTP annotation. NetworkResponseConverter parses
 * the envelope, reports timing under the URL the envelope names, and returns the result or
 * EmptyResponse. It maps null-pointer and JSON-data failures to ServerException.Unknown.
 */
package app.network.converter

import com.squareup.moshi.JsonDataException
import okhttp3.HttpUrl
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.HTTP
import retrofit2.http.OPTIONS
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import ru.renlero.seller_app.core.data.model.EmptyResponse
import ru.renlero.seller_app.core.data.model.NetworkResponse
import ru.renlero.seller_app.core.network.ServerException
import tracking.NetworkTimeTracking

sealed class ResponseConverter<T>(
    val delegate: Converter<ResponseBody, T>
) : Converter<ResponseBody, Any> {

    class EndpointConverter(
        baseUrl: HttpUrl,
        annotations: Array<Annotation>,
        converter: Converter<ResponseBody, Any>,
    ) : ResponseConverter<Any>(converter) {
        // Адрес эндпоинта: базовый адрес плюс путь из первой HTTP-аннотации с непустым путём
        val url = annotations.run {
            var url: String? = null
            for (annotation in this) {
                val newUrl = when (annotation) {
                    is GET -> annotation.value
                    is POST -> annotation.value
                    is PUT -> annotation.value
                    is PATCH -> annotation.value
                    is DELETE -> annotation.value
                    is HEAD -> annotation.value
                    is OPTIONS -> annotation.value
                    is HTTP -> annotation.path
                    else -> ""
                }
                // The first annotation with a non-empty path wins. If none has one, url stays null
                // and conversions are not tracked. With a base path ending /api/ and
                // @GET("v1/items"), the url path becomes /api/v1/items.
                if (newUrl.isNotEmpty()) {
                    url = newUrl
                    break
                }
            }
            url?.let { path ->
                baseUrl.newBuilder().apply { addPathSegments(path) }.build()
            }
        }

        override fun convert(value: ResponseBody): Any? {
            val startTime = System.nanoTime()

            return try {
                delegate.convert(value)
            } finally {
                val endTime = System.nanoTime()
                url?.let { url ->
                    NetworkTimeTracking.trackRequestTime(
                        startTime = startTime,
                        endTime = endTime,
                        url = url.toString(),
                    )
                }
            }
        }
    }

    class NetworkResponseConverter(
        converter: Converter<ResponseBody, NetworkResponse<*>>,
    ) : ResponseConverter<NetworkResponse<*>>(converter) {

        override fun convert(value: ResponseBody): Any? {
            val startTime = System.nanoTime()

            return try {
                val data = delegate.convert(value)

                // A null envelope from the delegate makes convert return null without any
                // tracking.
                data?.let {
                    val endTime = System.nanoTime()
                    // Tracking here needs a successful parse and an envelope that names a metrics
                    // URL, so parse failures are not timed.
                    data.performanceMetricsUrl?.let { url ->
                        NetworkTimeTracking.trackRequestTime(
                            startTime = startTime,
                            endTime = endTime,
                            url = url,
                        )
                    }
                    // Ответ без результата и без ошибки считается пустым
                    data.result ?: if (data.error == null) {
                        EmptyResponse()
                    } else {
                        // An envelope carrying an error and no result converts to null.
                        null
                    }
                }
            } catch (e: NullPointerException) {
                // Both parse failures are rethrown as ServerException.Unknown with code 200 and
                // the original exception as the cause. Any other exception passes through as is.
                throw ServerException.Unknown(
                    200,
                    "",
                    "",
                    "Результат NetworkResponse пуст или равен null",
                    e,
                )
            } catch (e: JsonDataException) {
                throw ServerException.Unknown(
                    200,
                    "",
                    "",
                    "Не удалось распарсить JSON",
                    e,
                )
            }
        }
    }
}
