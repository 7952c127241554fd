/*
 * Data-access interface for member rows: primary-key create, read, update and delete over the
 * Member entity, plus queries that return DTO and view types. The service layer writes a member
 * row right after its account row, giving the member the account's generated id, so the two share
 * one key. Only updateMemberExp binds named parameters, which its SQL needs because it takes two
 * arguments.
 */
package com.yn.bbc.server.member.mapper;

import com.yn.bbc.server.member.api.dto.MemberPageRequestDTO;
import com.yn.bbc.server.member.api.dto.account.AccountForm;
import com.yn.bbc.server.member.api.dto.account.CustomerDTO;
import com.yn.bbc.server.member.api.dto.member.MemberInfoDTO;
import com.yn.bbc.server.member.api.dto.member.MemberInfoUpdateDTO;
import com.yn.bbc.server.member.api.entity.Member;
import com.yn.bbc.server.member.api.vo.MemberVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface MemberMapper {
    int deleteByPrimaryKey(Long id);

    int insert(Member record);

    Member selectByPrimaryKey(Long id);

    List<Member> selectAll();

    int updateByPrimaryKey(Member record);

    /**
     * 修改会员信息
     *
     * @param updateDTO
     * @return
     */
    int updateMemberInfo(MemberInfoUpdateDTO updateDTO);

    /**
     * 获取会员信息根据id
     * @param id
     * @return
     */
    MemberInfoDTO getMemberById(Long id);

    /**
     * 会员列表 分页查询
     * @param queryPageDTO
     * @return
     */
    List<MemberVO> listMemberPage(MemberPageRequestDTO queryPageDTO);

    /**
     * 修改经验值
     * @param memberId
     * @param experience
     * @return
     */
    Integer updateMemberExp(@Param("memberId") Long memberId, @Param("experience") Long experience);

    /**
     * Takes the same id used as the member key and returns form data, so callers can prefill an
     * account edit form from it.
     */
    AccountForm getAccountFormDataById(Long memberId);

    CustomerDTO getCustomer(Long id);
}
