/*
 * Data-access interface for registration items: primary-key create, read, update and delete over
 * Regitem, and a filtered list driven by a query DTO.
 */
package com.yn.bbc.server.member.mapper;

import com.yn.bbc.server.member.api.dto.regitem.RegitemQueryListDTO;
import com.yn.bbc.server.member.api.entity.Regitem;

import java.util.List;

public interface RegitemMapper {

    int deleteByPrimaryKey(Long id);

    int insert(Regitem record);

    Regitem selectByPrimaryKey(Long id);

    List<Regitem> selectAll();

    int updateByPrimaryKey(Regitem record);



    /**
     * 按条件查询注册项列表
     *
     * @param regitemdto
     * @return
     */
    List<Regitem> list(RegitemQueryListDTO regitemdto);
}
