package ru.renlero.seller_app.common.data.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import ru.renlero.seller_app.common.data.model.RefreshTokenRequest;
import ru.renlero.seller_app.common.data.model.RefreshTokenResponse;
import ru.renlero.seller_app.common.data.model.RelevantAppVersions;

import io.reactivex.Single;

public interface UnAuthApi {

    @GET("app-version/android")
    Single<RelevantAppVersions> getRelevantAppVersions();

    /**
     * Returns a plain Call so callers can run it synchronously with execute(), unlike the Single
     * endpoints.
     */
    @POST("v1/token/refresh")
    Call<RefreshTokenResponse> refreshToken(@Body RefreshTokenRequest body);
}
