// Stand-in for Huawei sign-in: the signed-in account.
package com.huawei.hms.support.account.result;

import java.io.Serializable;

public class AuthAccount implements Serializable {
    private final String authorizationCode;

    public AuthAccount(String authorizationCode) { this.authorizationCode = authorizationCode; }
    public String getAuthorizationCode() { return authorizationCode; }
}
