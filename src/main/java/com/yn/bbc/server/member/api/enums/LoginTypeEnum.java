/*
 * Login method with a single constant, COMMON; the loginType fields elsewhere hold Strings.
 */
package com.yn.bbc.server.member.api.enums;

/**
 * 登录方式
 */
public enum LoginTypeEnum {
    COMMON
}
