/*
 * Customer record read and written by saveCustomer and getCustomer. In the service test a null id
 * creates a record and returns its id, a set id updates that record and returns the same id, and a
 * second create repeating saved details is rejected with ParameterException. The test also reads
 * the name and mobile of accounts made through saveMemberAccount by passing their ids to
 * getCustomer.
 */
package com.yn.bbc.server.member.api.dto.account;

import java.io.Serializable;

/**
 * 客户
 */
public class CustomerDTO implements Serializable {

    private Long id;
    private String name;
    private String mobile;
    /**
     * Named address here, while AccountForm and Member use addr.
     */
    private String address;
    private String area;
    private String sex;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
