// Stand-in for the reCAPTCHA client (play-services-recaptcha), which can't be had here.
// The service is not reachable: init fails with API_NOT_CONNECTED, so no handle and no token is ever made.
package com.google.android.gms.recaptcha;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class RecaptchaClient {
    RecaptchaClient() { }

    private static <T> Task<T> notConnected() {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "reCAPTCHA is not available")));
    }

    public Task<RecaptchaHandle> init(String siteKey) { return notConnected(); }

    public Task<RecaptchaResultData> execute(RecaptchaHandle handle, RecaptchaAction action) { return notConnected(); }

    public Task<Boolean> close(RecaptchaHandle handle) { return Tasks.forResult(false); }
}
