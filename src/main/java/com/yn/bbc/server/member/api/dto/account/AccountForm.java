/*
 * Carries one save request covering both the account (login name, password, mobile, email) and the
 * member profile (name, sex, grade, area, address). In the service test a null accountId makes
 * saveMemberAccount create an account and return its id, and a set accountId updates that account
 * and returns the same id. The test expects ParameterException for a malformed mobile or email and
 * for a new account that repeats an existing account's mobile and email.
 */
package com.yn.bbc.server.member.api.dto.account;

import java.io.Serializable;

/**
 * 会员保存表单：账号字段与会员基本信息
 */
public class AccountForm implements Serializable {

    /**
     * Null asks for a new account; a value names the existing account to update.
     */
    private Long accountId;
    private String loginAccount;
    private String loginPassword;
    /**
     * The test rejects 2380000000, which also fails CheckUtils.isMobileNO because it does not
     * start with 1 and has only ten digits.
     */
    private String mobile;
    private String email;
    private String name;
    private String sex;
    /**
     * gradeId, area and addr share their names with fields of Member.
     */
    private Long gradeId;
    private String area;
    private String addr;

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public Long getGradeId() {
        return gradeId;
    }

    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
