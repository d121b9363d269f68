/*
 * Retrofit sign-in call: posts a SignInRequest body to the login endpoint and yields the User
 * wrapped in u_2.
 */
package ru.renlero.seller_app.auth.data;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.renlero.seller_app.auth.data.model.data.User;
import ru.renlero.seller_app.auth.data.model.request.SignInRequest;

import ve.u_2;

public interface AuthApi {

    @POST("v1/user/login")
    u_2<User> signIn(@Body SignInRequest body);
}
