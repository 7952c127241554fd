/*
 * Data-access interface for point logs: primary-key create, read, update and delete over PointLog,
 * plus a list of log DTOs for one member id.
 */
package com.yn.bbc.server.member.mapper;

import com.yn.bbc.server.member.api.dto.point.PointLogDTO;
import com.yn.bbc.server.member.api.entity.PointLog;

import java.util.List;

public interface PointLogMapper {

    int deleteByPrimaryKey(Long id);

    int insert(PointLog record);

    PointLog selectByPrimaryKey(Long id);

    List<PointLog> selectAll();

    int updateByPrimaryKey(PointLog record);

    List<PointLogDTO> listPointLogPageByMemberId(Long memberId);
}
