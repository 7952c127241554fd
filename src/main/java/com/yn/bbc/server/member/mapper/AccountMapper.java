package com.yn.bbc.server.member.mapper;

import com.yn.bbc.server.member.api.dto.account.AccountInfoDTO;
import com.yn.bbc.server.member.api.entity.Account;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.MapKey;
import org.apache.ibatis.annotations.Param;

public interface AccountMapper {

    int deleteByPrimaryKey(Long id);

    int insert(Account record);

    Account selectByPrimaryKey(Long id);

    List<Account> selectAll();

    int updateByPrimaryKey(Account record);

    /**
     * 修改会员密码
     *
     * @param accountId
     * @param password
     * @return
     */
    int updateMemberPsw(@Param("accountId") Long accountId, @Param("password") String password);

    /**
     * 根据用户名获取用户信息
     * @param loginAccount
     * @return
     */
    AccountInfoDTO getAccountByLoginAccount(@Param("loginAccount") String loginAccount);

    Long getAccountIdNameByName(String username);

    /**
     * 获取用户名字根据用户id
     * @param accountId
     * @return
     */
    String getAccountNameById(Long accountId);

    /**
     * 修改账号名称根据accountId
     * @param memberId
     * @param username
     * @return
     */
    int updateAccountNameByAccountId(@Param("accountId") Long memberId, @Param("username") String username);


    /**
     * 查询账号信息根据账号id和密码
     * @param memberId
     * @param password
     * @return
     */
    Integer getAccountByIdAndPsw(@Param("accountId") Long memberId, @Param("password") String password);

    /**
     * 查询账号信息根据用户名和密码
     * @param loginAccount
     * @param password
     * @return
     */
    Long getAccountByUsernameAndPsw(@Param("loginAccount") String loginAccount, @Param("password") String password);

    /**
     * 查询用户id根据用户名
     * @param loginAccount
     * @return
     */
    Long getAccountByAccount(String loginAccount);

    /**
     * 查询用户id根据手机号
     * @param mobile
     * @return
     */
    Long getAccountByMobile(String mobile);
    /**
     * 查询用户id根据邮箱
     * @param email
     * @return
     */
    Long getAccountByEmail(String email);

    /**
     * 查询账号信息根据用户名
     * @param loginAccount
     * @return
     */
    Account getAccountByLoginAccountName(String loginAccount);


    /**
     * 根据用户名获取用户信息集合
     * @param loginAccounts
     * @return
     */
    @MapKey("loginAccount")
    Map<String, Map<String, Object>> getAccountMapByAccounts(@Param("loginAccounts") List<String> loginAccounts);

    /**
     * 根据手机号获取用户信息集合
     * @param mobiles
     * @return
     */
    @MapKey("mobile")
    Map<String, Map<String, Object>> getAccountMapByMobiles(@Param("mobiles") List<String> mobiles);

    /**
     * 根据邮箱获取用户信息集合
     * @param emails
     * @return
     */
    @MapKey("email")
    Map<String, Map<String, Object>> getAccountMapByEmails(@Param("emails") List<String> emails);

    /**
     * 根据用户id修改账号信息手机号和邮箱
     *
     * @param memberId
     * @param mobile 手机号
     * @param email 邮箱
     * @return
     */
    Integer updateAccountMobileAndEmailByAccountId(@Param("accountId") Long memberId, @Param("mobile") String mobile, @Param("email") String email);

    /**
     * 修改账号手机号根据账号ID
     * @param accountId
     * @param mobile
     * @return
     */
    Integer updateMobileByAccountId(@Param("accountId") Long accountId, @Param("mobile") String mobile);

    /**
     * 修改账号的邮箱根据账号ID
     * @param accountId
     * @param email
     * @return
     */
    Integer updateEmailByAccountId(@Param("accountId") Long accountId, @Param("email") String email);

    /**
     * 修改账号的用户名根据账号ID
     * @param accountId
     * @param loginAccount
     * @return
     */
    Integer updateLoginAccountByAccountId(@Param("accountId") Long accountId, @Param("loginAccount") String loginAccount);
}
