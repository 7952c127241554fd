package com.yn.bbc.server.member.api.dto.member;

import java.io.Serializable;

/**
 * 仅供未实现的 mapper 方法签名使用
 */
public class MemberInfoUpdateDTO implements Serializable {
}
