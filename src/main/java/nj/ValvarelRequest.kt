package nj

import com.bumptech.glide.RequestBuilder

/** The image SDK's load request: Glide's request builder, under the name the SDK's code uses. */
typealias ValvarelRequest<T> = RequestBuilder<T>
