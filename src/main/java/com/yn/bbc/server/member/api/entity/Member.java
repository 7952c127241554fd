/*
 * Member profile record holding grade, name, sex, area, address, points and registration time.
 * gradeId, area and addr share their names with AccountForm fields. Getters and setters hold
 * references unchanged.
 */
package com.yn.bbc.server.member.api.entity;

import java.util.Date;
import java.io.Serializable;

/**
 * 会员，memberId 即账号 id
 */
public class Member implements Serializable {

    private Long memberId;
    private Long gradeId;
    private String name;
    private String sex;
    private String area;
    private String addr;
    /**
     * An Integer object, so it can be null; arithmetic on it unboxes and throws
     * NullPointerException when null.
     */
    private Integer point;
    /**
     * java.util.Date is mutable and returned as the stored instance.
     */
    private Date regtime;

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public Long getGradeId() {
        return gradeId;
    }

    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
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

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public Date getRegtime() {
        return regtime;
    }

    public void setRegtime(Date regtime) {
        this.regtime = regtime;
    }
}
