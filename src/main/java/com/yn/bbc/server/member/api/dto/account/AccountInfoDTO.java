/*
 * Holds the same fields as Account except loginPassword, so getAccountInfo can return account
 * details without the password field. The service test matches getId against the id from
 * registration and expects a RuntimeException for an unknown login name. Setters and getters copy
 * nothing, so the object is a plain carrier.
 */
package com.yn.bbc.server.member.api.dto.account;

import java.util.Date;
import java.io.Serializable;

/**
 * 账号信息（不含密码）
 */
public class AccountInfoDTO implements Serializable {

    /**
     * The account id, which the test compares with the value createMemberAccount returns.
     */
    private Long id;
    private String loginAccount;
    /**
     * A String, not LoginTypeEnum, so values outside that enum's constants are not rejected here.
     */
    private String loginType;
    private String accountType;
    private String name;
    private String mobile;
    private String email;
    /**
     * A Boolean object, so it can be null; unboxing a null into boolean throws
     * NullPointerException.
     */
    private Boolean disabled;
    /**
     * java.util.Date is mutable and the getters return the stored instance, so changing a returned
     * Date also changes this DTO.
     */
    private Date createTime;
    private Date modifyTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public Boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }
}
