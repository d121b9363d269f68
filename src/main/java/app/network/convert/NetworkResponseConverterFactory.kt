/*
 * A Retrofit converter factory that first asks later factories to parse each body as
 * NetworkResponse of the requested type, and wraps that converter in NetworkResponseConverter.
 * When no factory accepts the wrapped type, it falls back to a plain-type converter inside
 * EndpointConverter, along with the base URL and annotations.
 */
package app.network.convert

import app.network.converter.ResponseConverter
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import ru.renlero.seller_app.core.data.model.NetworkResponse

class NetworkResponseConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // For a requested type User, this builds the type NetworkResponse<User>.
        val newType : ParameterizedType = Types.newParameterizedType(
            /* rawType = */   NetworkResponse::class.java,
            /* ...typeArguments = */ type
        )

        val delegate = try {
            // skipPast = this stops Retrofit from handing the request back to this factory, which
            // would otherwise recurse.
            retrofit.nextResponseBodyConverter<NetworkResponse<*>>(
                /* skipPast = */  this,
                /* type = */ newType,
                /* annotations = */ annotations
            )
        } catch (e: IllegalArgumentException) {
            // No converter for the wrapped type: convert the body as the plain type
            val converter = retrofit
                .nextResponseBodyConverter<Any>(this, type, annotations)
            return ResponseConverter.EndpointConverter(retrofit.baseUrl(), annotations, converter)
        }
        return ResponseConverter.NetworkResponseConverter(delegate)
    }
}
