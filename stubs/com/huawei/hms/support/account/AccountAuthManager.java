// Stand-in for Huawei sign-in: the sign-in screen's result carries the AuthAccount under "authAccount";
// one carrying a "resolution" intent asks for consent first; the last one signed in stays in signedIn.
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.ResolvableApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

public class AccountAuthManager {
    public static AuthAccount signedIn;

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService();
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        AuthAccount account = data == null ? null : (AuthAccount) data.getSerializableExtra("authAccount");
        if (account == null) {
            Intent resolution = data == null ? null : data.getParcelableExtra("resolution");
            return new Task<>(null, resolution == null ? new ApiException(2012) : new ResolvableApiException(2012, new Status(resolution)));
        }
        signedIn = account;
        return new Task<>(account, null);
    }
}
