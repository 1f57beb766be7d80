/*
 * Opens a session with one of two loyalty services by posting an init body through the shared
 * ApiClient. Each answer is parsed into that service's credential object and handed to the
 * callback.
 */
package io.swagger.client.api;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.LoyaltyLionCredentialDTO;
import io.swagger.client.model.LoyaltyLionInitRequestDTO;
import io.swagger.client.model.SmileCredentialDTO;
import io.swagger.client.model.SmileInitDTO;

import java.lang.reflect.Type;

/**
 * Loyalty programme sessions.
 */
public class LoyaltyIntegrationEndpointsApi {
    public final ApiClient a;
    public final ApiClient apiClient;

    public LoyaltyIntegrationEndpointsApi(ApiClient apiClient) {
        this.a = apiClient;
        this.apiClient = apiClient;
    }

    /**
     * Starts a Smile.io session. (POST /api/integration/loyalty/smile/init)
     */
    public void a(SmileInitDTO body, ApiCallback<SmileCredentialDTO> callback) throws ApiException {
        Type returnType = SmileCredentialDTO.class;
        // Uses whatever access token the shared client holds at build time; a null body still goes
        // as an empty JSON body, since the method is POST.
        a.executeAsync(a.buildCall("/api/integration/loyalty/smile/init", "POST", null, null, body), returnType, callback);
    }

    /**
     * Starts a LoyaltyLion session. (POST /api/integration/loyalty/loyaltylion/init)
     */
    public void b(LoyaltyLionInitRequestDTO body, ApiCallback<LoyaltyLionCredentialDTO> callback) throws ApiException {
        Type returnType = LoyaltyLionCredentialDTO.class;
        a.executeAsync(a.buildCall("/api/integration/loyalty/loyaltylion/init", "POST", null, null, body), returnType, callback);
    }
}
