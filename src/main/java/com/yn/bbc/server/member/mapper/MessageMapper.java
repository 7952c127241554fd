/*
 * Data-access interface for messages: primary-key create, read, update and delete over Message,
 * plus a paged query that turns a query DTO into a list of message DTOs.
 */
package com.yn.bbc.server.member.mapper;

import com.yn.bbc.server.member.api.dto.message.MessageDTO;
import com.yn.bbc.server.member.api.dto.message.MessageQueryPageDTO;
import com.yn.bbc.server.member.api.entity.Message;

import java.util.List;

public interface MessageMapper {

    int deleteByPrimaryKey(Long id);

    int insert(Message record);

    Message selectByPrimaryKey(Long id);

    List<Message> selectAll();

    int updateByPrimaryKey(Message record);

    /**
     * 消息查询
     * @param vo
     * @return
     */
    List<MessageDTO> listPage(MessageQueryPageDTO vo);
}
