/*
 * Completes the backoffice /authenticate call. On success the token from the
 * AuthenticateResponseDto's b() is set on BelritoApplication.instance.authToken and saved under
 * StorageKey.AUTH_TOKEN with AppUtils.storeValue. On failure the request's AuthenticateDto, the
 * exception and the tag are sent to ErrorReporter.
 */
package app.bootstrap;

import app.storage.StorageKey;
import com.belrito.BelritoApplication;
import com.belrito.base.service.FirebaseMessageService;
import com.belrito.base.util.AppUtils;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.AuthenticateResponseDto;

import java.util.Map;

public class AuthenticateCallback
implements ApiCallback {
    public final AuthenticateDto authDto;
    /**
     * Passed as the last argument of the failure report, alongside the request body.
     */
    public final String tag;

    public AuthenticateCallback(FirebaseMessageService firebaseMessageService, AuthenticateDto authenticateDto, String tag) {
        this.authDto = authenticateDto;
        this.tag = tag;
    }

    @Override
    public void onFailure(ApiException apiException, int statusCode, Map responseHeaders) {
        ErrorReporter.reportFailedRequest(this.authDto, apiException, "Backoffice", "/authenticate", this.tag);
    }

    /**
     * Progress notifications carry nothing this flow uses, so this method and d stay empty.
     */
    @Override
    public void b(long current, long total, boolean done) {
    }

    @Override
    public void onSuccess(Object object, int statusCode, Map responseHeaders) {
        AuthenticateResponseDto authenticateResponseDto = (AuthenticateResponseDto)object;
        BelritoApplication.instance.authToken = authenticateResponseDto.b();
        AppUtils.storeValue(authenticateResponseDto.b(), StorageKey.AUTH_TOKEN);
    }

    @Override
    public void d(long current, long total, boolean done) {
    }

}
