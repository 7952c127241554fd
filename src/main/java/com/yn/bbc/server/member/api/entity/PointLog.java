package com.yn.bbc.server.member.api.entity;

import java.io.Serializable;

/**
 * 仅供未实现的 mapper 方法签名使用
 */
public class PointLog implements Serializable {
}
