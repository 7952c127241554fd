/*
 * type selects which property the members strings are matched against; the test uses loginAccount
 * and gets back ids in request order.
 */
package com.yn.bbc.server.member.api.dto.account;

import java.io.Serializable;

/**
 * 按类型（loginAccount、mobile、email）查询账号 id
 */
public class GetAccountsRequestDTO implements Serializable {

    private String type;
    /**
     * Stored by reference, so later changes to the caller's array show through this object.
     */
    private String[] members;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String[] getMembers() {
        return members;
    }

    public void setMembers(String[] members) {
        this.members = members;
    }
}
