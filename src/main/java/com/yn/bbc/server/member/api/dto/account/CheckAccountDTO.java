/*
 * Carries the login account, mobile and email that checkAccount tests for uniqueness; the service
 * test fills one and leaves the other two null.
 */
package com.yn.bbc.server.member.api.dto.account;

import java.io.Serializable;

/**
 * 账号、手机、邮箱检查
 */
public class CheckAccountDTO implements Serializable {

    private String loginAccount;
    private String mobile;
    private String email;

    /**
     * The only constructor, so every instance is built from all three values, any of which may be
     * null.
     */
    public CheckAccountDTO(String loginAccount, String mobile, String email) {
        this.loginAccount = loginAccount;
        this.mobile = mobile;
        this.email = email;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
