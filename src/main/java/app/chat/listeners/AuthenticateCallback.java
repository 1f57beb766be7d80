/*
 * Handles the reply to an authenticate request made from the message screen. On success it stores
 * the returned token in the application-wide authToken field, then posts a DispatchRunnable for
 * this callback. On failure it reports the request and error, then posts a MessageScreenRunnable
 * with action 0, which shows an error dialog. Both steps go through runOnUiThread because Android
 * views and dialogs may only be touched from the main thread.
 */
package app.chat.listeners;

import app.bootstrap.ErrorReporter;



import androidx.constraintlayout.helper.widget.DispatchRunnable;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.chat.MessageScreenActivity;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.AuthenticateResponseDto;

import java.util.Map;

public class AuthenticateCallback implements ApiCallback<AuthenticateResponseDto> {
    public final MessageScreenActivity activity;
    public final AuthenticateDto authenticateDto;
    public final String tag;

    public AuthenticateCallback(MessageScreenActivity activity, AuthenticateDto authenticateDto, String tag) {
        this.activity = activity;
        this.authenticateDto = authenticateDto;
        this.tag = tag;
    }

    @Override
    public void onFailure(ApiException e, int i, Map map) {
        ErrorReporter.reportFailedRequest(authenticateDto, e, "Shopney", "/authenticate", tag);

        int statusCode = i;
        MessageScreenActivity messageScreenActivity = activity;
        messageScreenActivity.runOnUiThread(new MessageScreenRunnable(messageScreenActivity, 0));
    }

    @Override
    public void b(long j, long j2, boolean b) {
    }

    @Override
    public void onSuccess(AuthenticateResponseDto authenticateResponseDto, int i, Map map) {
        // The token is stored before the UI work is posted, so whatever that runnable triggers
        // already sees it.
        BelritoApplication.instance.authToken = authenticateResponseDto.b();
        activity.runOnUiThread(new DispatchRunnable(this));

    }

    @Override
    public void d(long j, long j2, boolean b) {
    }
}
