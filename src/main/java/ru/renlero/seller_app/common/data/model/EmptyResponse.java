/*
 * Field-less class for which Moshi generates a JSON adapter through codegen.
 */
package ru.renlero.seller_app.common.data.model;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class EmptyResponse {

    public EmptyResponse() {
    }
}
