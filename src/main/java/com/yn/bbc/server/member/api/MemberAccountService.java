/*
 * Declares the member-account operations: registration and login, password checks and changes,
 * lookups by id or login name, renaming, contact changes, uniqueness checks, and customer records.
 * Most results come wrapped in ResponseDTO, while checkAccountId, checkAccount2, checkAccount,
 * saveCustomer and getCustomer return plain values or nothing. The service test passes the ids
 * returned by createMemberAccount and saveMemberAccount to the memberId, accountId and customer id
 * parameters.
 */
package com.yn.bbc.server.member.api;

import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.member.api.dto.account.AccountForm;
import com.yn.bbc.server.member.api.dto.account.AccountInfoDTO;
import com.yn.bbc.server.member.api.dto.account.CheckAccountDTO;
import com.yn.bbc.server.member.api.dto.account.CustomerDTO;
import com.yn.bbc.server.member.api.dto.account.GetAccountsRequestDTO;
import com.yn.bbc.server.member.api.entity.Account;

import java.util.List;

/**
 * 会员账号服务
 */
public interface MemberAccountService {

    /**
     * The test expects ParameterException when confirmPwd differs from password or when the
     * account name is already registered.
     */
    ResponseDTO<Long> createMemberAccount(String account, String password, String confirmPwd, String regIp);

    ResponseDTO<Long> saveMemberAccount(AccountForm accountForm);

    ResponseDTO<AccountInfoDTO> getAccountInfo(String username);

    /**
     * @param type 密码重置[reset]、密码修改[update]
     */
    ResponseDTO<Boolean> updateMemberPswByOldPwd(String type, String newPsw, String confirmPwd, Long memberId, String oldPwd, String username);

    ResponseDTO<String> getAccountNameById(Long memberId);

    ResponseDTO<Long> getAccountIdNameByName(String username);

    ResponseDTO<Boolean> updateAccountName(Long memberId, String username);

    ResponseDTO<Boolean> verifyEmail(Long accountId, String emailUuid);

    ResponseDTO<Boolean> checkLoginPwd(Long memberId, String loginPwd);

    ResponseDTO<Long> login(String username, String password);

    void checkAccountId(Long memberId);

    ResponseDTO<Boolean> updateMemberPsw(Long memberId, String newPsw, String confirmPwd);

    /**
     * The test gets 1 for an unused login account and ParameterException when the mobile or email
     * already belongs to an account.
     */
    Integer checkAccount(CheckAccountDTO checkAccountDTO);

    void checkAccount2(Long memberId, String loginAccount, String mobile, String email);

    /**
     * The test expects ids in the order of the requested members and a ParameterException whose
     * message names each value that matched nothing.
     */
    ResponseDTO<List<Long>> getAccounts(GetAccountsRequestDTO accountCheckDTO);

    ResponseDTO<Account> getAccountById(Long accountId);

    ResponseDTO<Account> getAccountByLoginAccount(String loginAccount);

    ResponseDTO<Integer> updateMobileByAccountId(Long accountId, String mobile);

    ResponseDTO<Integer> updateEmailByAccountId(Long accountId, String email);

    ResponseDTO<Integer> updateLoginAccountByAccountId(Long accountId, String loginAccount);

    Long saveCustomer(CustomerDTO dto);

    CustomerDTO getCustomer(Long id);
}
