/*
 * Two login requests sent through the shared ApiClient, each answering on its callback with a
 * parsed response object.
 */
package io.swagger.client.api;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.AuthenticateResponseDto;
import io.swagger.client.model.ShopneyMobileLoginDto;
import io.swagger.client.model.ShopneyMobileLoginSuccessDto;

import java.lang.reflect.Type;

/**
 * Login of the app for a shop.
 */
public class AuthenticationEndpointsApi {
    public final ApiClient a;
    public final ApiClient apiClient;

    public AuthenticationEndpointsApi(ApiClient apiClient) {
        this.a = apiClient;
        this.apiClient = apiClient;
    }

    /**
     * Authenticates the app for a shop and returns the session token. (POST /authenticate)
     */
    public void b(AuthenticateDto body, ApiCallback<AuthenticateResponseDto> callback) throws ApiException {
        // The token in the answer is not stored here; the client sends it only after the caller
        // passes it to setAccessToken or l.
        Type returnType = AuthenticateResponseDto.class;
        a.executeAsync(a.buildCall("/authenticate", "POST", null, null, body), returnType, callback);
    }

    /**
     * Logs the preview app's user in by phone and code and returns the user's token. (POST /login/mobile)
     */
    public void c(ShopneyMobileLoginDto body, ApiCallback<ShopneyMobileLoginSuccessDto> callback) throws ApiException {
        // Goes without a bearer header unless a token was already set on the shared client; a null
        // body still sends an empty JSON body because the method is POST.
        a.executeAsync(a.buildCall("/login/mobile", "POST", null, null, body), ShopneyMobileLoginSuccessDto.class, callback);
    }
}
