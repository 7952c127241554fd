/*
 * Implements member account operations on top of AccountMapper and MemberMapper: registration,
 * profile saves, password changes, login and lookups of account ids by name, mobile or email.
 * Passwords are always hashed with MD5Utils.md5 before they reach the mapper, both when stored and
 * when compared. An account row and its member row share one id, which the account insert
 * generates and the member insert reuses. Most operations first confirm the account exists or that
 * a login name, mobile or email is not held by another account, and they signal failure by
 * throwing rather than by a false result.
 */
package com.yn.bbc.server.member.service;

import com.alibaba.dubbo.common.json.JSON;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.exception.BusinessException;
import com.yn.bbc.server.common.api.exception.ParameterException;
import com.yn.bbc.server.common.utils.CheckUtils;
import com.yn.bbc.server.common.utils.LogUtils;
import com.yn.bbc.server.common.utils.MD5Utils;
import com.yn.bbc.server.member.api.MemberAccountService;
import com.yn.bbc.server.member.api.dto.account.AccountForm;
import com.yn.bbc.server.member.api.dto.account.AccountInfoDTO;
import com.yn.bbc.server.member.api.dto.account.CheckAccountDTO;
import com.yn.bbc.server.member.api.dto.account.CustomerDTO;
import com.yn.bbc.server.member.api.dto.account.GetAccountsRequestDTO;
import com.yn.bbc.server.member.api.entity.Account;
import com.yn.bbc.server.member.api.entity.Member;
import com.yn.bbc.server.member.api.enums.LoginTypeEnum;
import com.yn.bbc.server.member.mapper.AccountMapper;
import com.yn.bbc.server.member.mapper.MemberMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

public class MemberAccountServiceImpl implements MemberAccountService {

    /**
     * Accepted values of the type argument of updateMemberPswByOldPwd; reset skips the
     * old-password check, update requires it.
     */
    private static final String PSW_RESET = "reset";
    private static final String PSW_UPDATE = "update";
    /**
     * Grade given to every customer row written by saveCustomer.
     */
    private static final Long DEFAULT_GRADE = 1L;

    @Autowired
    private AccountMapper accountMapper;
    @Autowired
    private MemberMapper memberMapper;

    /**
     * Registers a bare account from a name and password; no member row is written here. password
     * must not be null, since equals is called on it.
     */
    public ResponseDTO<Long> createMemberAccount(String account, String password, String confirmPwd, String regIp) {
        if (!password.equals(confirmPwd)) {
            throw new ParameterException("密码与确认密码不一致");
        }

        /*
         *   1.登陆账号不可重复
         */
        Long accountId = accountMapper.getAccountIdNameByName(account);
        if (accountId != null) {
            throw new ParameterException("用户名已存在");
        }
        /*
         *   2.保存一条account记录，返回生成的ID
         */
        Account accountVO = new Account();
        accountVO.setLoginAccount(account);//账号登陆账号是用户名
        accountVO.setDisabled(false);
        accountVO.setLoginPassword(MD5Utils.md5(password));
        accountVO.setLoginType(LoginTypeEnum.COMMON.toString());
        accountVO.setCreateTime(new Date());
        // The new id is read from accountVO right after this insert, so the insert must fill the
        // generated key back into the object.
        accountMapper.insert(accountVO);

        return new ResponseDTO<>(accountVO.getId());
    }

    /**
     * Transactional, so the account write and the member write either both commit or both roll
     * back.
     */
    @Transactional
    public ResponseDTO<Long> saveMemberAccount(AccountForm accountForm) {

        //验证
        if (!StringUtils.isEmpty(accountForm.getMobile())) {
            // Mobile and email are format-checked only when given; empty values skip the check.
            if (!CheckUtils.isMobileNO(accountForm.getMobile())) {
                throw new ParameterException("手机号格式不正确");
            }
        }
        if (!StringUtils.isEmpty(accountForm.getEmail())) {
            if (!CheckUtils.isEmail(accountForm.getEmail())) {
                throw new ParameterException("邮箱格式不正确");
            }
        }

        // At least one of login name, mobile or email must be present so the account has something
        // to be found by.
        if (StringUtils.isEmpty(accountForm.getMobile()) && StringUtils.isEmpty(accountForm.getEmail()) && StringUtils.isEmpty(accountForm.getLoginAccount())) {
            throw new ParameterException("会员名称、手机号、邮箱必须其中有一个不为空");
        }


        Long result = null;
        //1、创建会员首先要添加一条账号记录
        Account accountVO = new Account();
        BeanUtils.copyProperties(accountForm, accountVO);
        // The form's plain password is replaced by its MD5 hash before anything is stored.
        accountVO.setLoginPassword(MD5Utils.md5(accountForm.getLoginPassword()));
        accountVO.setLoginType(LoginTypeEnum.COMMON.toString());
        accountVO.setAccountType("MEMBER");
        accountVO.setCreateTime(new Date());

        Member member = new Member();
        BeanUtils.copyProperties(accountForm, member);
        member.setPoint(0);
        // No accountId means a new account; otherwise the account and member rows with that id are
        // overwritten.
        if (accountForm.getAccountId() == null) {
            // 检查账号、手机号、邮箱
            this.checkAccount(new CheckAccountDTO(accountForm.getLoginAccount(), accountForm.getMobile(), accountForm.getEmail()));

            accountMapper.insert(accountVO);

            //2、创建的会员还要保存会员基本信息
            member.setMemberId(accountVO.getId());
            memberMapper.insert(member);
            result = accountVO.getId();
        } else {
            // 检查账号、手机号、邮箱
            this.checkAccount2(accountForm.getAccountId(), accountForm.getLoginAccount(), accountForm.getMobile(), accountForm.getEmail());

            accountVO.setId(accountForm.getAccountId());
            accountMapper.updateByPrimaryKey(accountVO);

            member.setMemberId(accountVO.getId());
            memberMapper.updateByPrimaryKey(member);
            result = accountVO.getId();
        }
        return new ResponseDTO<>(result);
    }

    public ResponseDTO<AccountInfoDTO> getAccountInfo(String username) {
        AccountInfoDTO accountInfoDTO = accountMapper.getAccountByLoginAccount(username);
        // A missing account is an error here, not an empty response.
        if (accountInfoDTO == null) throw new RuntimeException("没有查询到该会员：" + username);
        return new ResponseDTO<>(accountInfoDTO);
    }

    public ResponseDTO<Boolean> updateMemberPswByOldPwd(String type, String newPsw, String confirmPwd, Long memberId, String oldPwd,String username) {
        this.checkAccountId(memberId);

        // Type must be exactly "update" or "reset"; for "update" the old password is required and
        // is checked before anything is changed.
        if (!type.equals(PSW_UPDATE) && !type.equals(PSW_RESET))
            throw new ParameterException("type 类型形式只可以传入(密码重置[reset]、密码修改[update])");
        if (type.equals(PSW_UPDATE) && StringUtils.isEmpty(oldPwd))
            throw new ParameterException("oldPwd 原有密码(当类型形式type的值为update时，此值必填)");
        if (!newPsw.equals(confirmPwd)) throw new ParameterException("newPsw新密码与confirmPwd确认新密码不一致");

        if (type.equals(PSW_UPDATE)) {
            //根据用户ID和旧密码校验
            Integer resultInt = accountMapper.getAccountByIdAndPsw(memberId, MD5Utils.md5(oldPwd));
            // The query result is treated as a match count: null or 0 means the id and hashed old
            // password matched no row.
            if (resultInt == null || resultInt == 0) {
                throw new RuntimeException("旧密码不正确");
            }
        }

        // The update's affected row count decides the result: 0 rows gives false, any other count
        // gives true.
        Integer resultInt = accountMapper.updateMemberPsw(memberId, MD5Utils.md5(newPsw));
        Boolean result = true;
        if (resultInt == 0) result = false;

        return new ResponseDTO<>(result);
    }

    public ResponseDTO<String> getAccountNameById(Long memberId) {
        String loginAccount = accountMapper.getAccountNameById(memberId);
        if (loginAccount == null) throw new RuntimeException("没有查询到该会员：" + memberId);
        return new ResponseDTO<>(loginAccount);
    }

    public ResponseDTO<Long> getAccountIdNameByName(String username) {
        Long memberId = accountMapper.getAccountIdNameByName(username);
        if (memberId == null) throw new RuntimeException("没有查询到该会员：" + username);
        return new ResponseDTO<>(memberId);
    }

    public ResponseDTO<Boolean> updateAccountName(Long memberId, String username) {
        //校验账户id
        this.checkAccountId(memberId);

        //判断该用户名是否未被其他账号占用
        Long memberIdResult = accountMapper.getAccountIdNameByName(username);
        // The rename goes ahead when nobody holds the name or this same account already holds it,
        // so setting the current name again succeeds.
        if (memberIdResult == null || memberId.equals(memberIdResult)) {
            int resultInt = accountMapper.updateAccountNameByAccountId(memberId, username);
            Boolean result = true;
            if (resultInt == 0) result = false;
            return new ResponseDTO<>(result);
        }
        throw new RuntimeException("该账号已经被占用，请换一个重试");
    }


    public ResponseDTO<Boolean> verifyEmail(Long accountId, String emailUuid) {
        return null;
    }

    /**
     * Reports a wrong password as false instead of throwing, unlike updateMemberPswByOldPwd.
     */
    public ResponseDTO<Boolean> checkLoginPwd(Long memberId, String loginPwd) {
        Boolean result = true;
        Integer resultInt = accountMapper.getAccountByIdAndPsw(memberId, MD5Utils.md5(loginPwd));
        if (resultInt == null || resultInt == 0) {
            result = false;
        }
        return new ResponseDTO<Boolean>(result);
    }

    public ResponseDTO<Long> login(String username, String password) {
        // Name and hashed password are matched together, so a wrong name and a wrong password give
        // the same error.
        Long memberId = accountMapper.getAccountByUsernameAndPsw(username, MD5Utils.md5(password));
        if (memberId == null) throw new ParameterException("用户名或密码错误");
        return new ResponseDTO<>(memberId);
    }


    /**
     * 检验账户id
     * @param memberId
     */
    @Override
    public void checkAccountId(Long memberId){
        // Guard used before most updates; a missing account becomes a ParameterException.
        Account account = accountMapper.selectByPrimaryKey(memberId);
        if (account == null) throw new ParameterException("没有查询到该会员ID:"+memberId);
    }

    /**
     * Sets a new password without asking for the old one; callers must do any identity check
     * themselves.
     */
    public ResponseDTO<Boolean> updateMemberPsw(Long memberId, String newPsw, String confirmPwd) {
        //校验账户id
        this.checkAccountId(memberId);

        //判断两次密码是否相同
        if (!newPsw.equals(confirmPwd)) throw new ParameterException("输入的密码不一致");
        Integer resultInt = accountMapper.updateMemberPsw(memberId, MD5Utils.md5(newPsw));
        Boolean result = true;
        if (resultInt == 0) result = false;
        return new ResponseDTO<>(result);
    }


    /**
     * Fails with an exception when a value is taken and otherwise returns 1. The empty check
     * rejects only the case where all three are empty, while each lookup below runs whenever its
     * value is non-null, so an empty but non-null string is still looked up.
     */
    public Integer checkAccount(CheckAccountDTO checkAccountDTO) {
        if (StringUtils.isEmpty(checkAccountDTO.getLoginAccount()) && StringUtils.isEmpty(checkAccountDTO.getMobile()) && StringUtils.isEmpty(checkAccountDTO.getEmail())) {
            throw new ParameterException("账号、手机、邮箱参数至少传入一个");
        }
        if (checkAccountDTO.getLoginAccount() != null) {
            if (accountMapper.getAccountByAccount(checkAccountDTO.getLoginAccount()) != null) {
                throw new ParameterException("账号已存在");
            }
        }

        if (checkAccountDTO.getMobile() != null) {
            if (accountMapper.getAccountByMobile(checkAccountDTO.getMobile()) != null) {
                throw new ParameterException("手机号已存在");
            }
        }


        if (checkAccountDTO.getEmail() != null) {
            if (accountMapper.getAccountByEmail(checkAccountDTO.getEmail()) != null) {
                throw new ParameterException("邮箱已存在");
            }
        }
        return 1;
    }

    /**
     * Runs all three lookups up front, then reports a conflict only for a given value held by a
     * different account. Example: mobile held by id 7 passes for memberId 7 and fails for memberId
     * 9.
     */
    public void checkAccount2(Long memberId, String loginAccount, String mobile, String email) {
        Long loginAccountId = accountMapper.getAccountByAccount(loginAccount);
        Long mobileId = accountMapper.getAccountByMobile(mobile);
        Long emailId = accountMapper.getAccountByEmail(email);

        if (loginAccount != null && loginAccountId != null && !loginAccountId.equals(memberId)) {
            throw new ParameterException("账号已存在");
        }

        if (mobile != null && mobileId != null && !mobileId.equals(memberId)) {
            throw new ParameterException("手机号已存在");
        }

        if (email != null && emailId != null && !emailId.equals(memberId)) {
            throw new ParameterException("邮箱已存在");
        }
    }


    @Override
    public ResponseDTO<List<Long>> getAccounts(GetAccountsRequestDTO accountCheckDTO) {
        // The members array is copied into a list; its order sets the order of the returned ids.
        List<String> memberList = new ArrayList<>(Arrays.asList(accountCheckDTO.getMembers()));
        List<String> notMemberList = new ArrayList<>();
        Map<String, Map<String, Object>> memberMap = new HashMap<>();
        String notMemberJSON = null;
        List<Long> accountIdList = new ArrayList<>();

        //1.通过accountList查询会员信息集合
        if ("loginAccount".equals(accountCheckDTO.getType())) {
            memberMap = accountMapper.getAccountMapByAccounts(memberList);
        }
        if ("mobile".equals(accountCheckDTO.getType())) {
            memberMap = accountMapper.getAccountMapByMobiles(memberList);
        }
        if ("email".equals(accountCheckDTO.getType())) {
            memberMap = accountMapper.getAccountMapByEmails(memberList);
        }

        //2.判断哪些会员没有查询到
        for (String member : memberList) {
            if (memberMap.get(member) == null) {
                notMemberList.add(member);
            } else {
                // The row's id value must be an Integer; it is cast and then widened to Long.
                Long id = Long.valueOf((Integer) memberMap.get(member).get("id"));
                accountIdList.add(id);
            }
        }

        //3.异常提示哪些会员不存在
        if (notMemberList != null && notMemberList.size() > 0) {
            try {
                notMemberJSON = JSON.json(notMemberList);
            } catch (IOException e) {
                LogUtils.error(e);
            }
            throw new ParameterException("以下会员不存在：" + notMemberJSON);
        }

        return new ResponseDTO<>(accountIdList);
    }

    public ResponseDTO<Account> getAccountById(Long accountId) {
        //校验账户id
        this.checkAccountId(accountId);

        // checkAccountId has already confirmed the row exists, so this second read is expected to
        // return it.
        Account account = accountMapper.selectByPrimaryKey(accountId);

        return new ResponseDTO<>(account);
    }

    public ResponseDTO<Account> getAccountByLoginAccount(String loginAccount) {
        //根据用户名查询账号信息
        Account account = accountMapper.getAccountByLoginAccountName(loginAccount);

        return new ResponseDTO<>(account);
    }

    public ResponseDTO<Integer> updateMobileByAccountId(Long accountId, String mobile) {
        this.checkAccountId(accountId);

        Long resultId = accountMapper.getAccountByMobile(mobile);
        // The mobile may stay with this account but may not belong to another one; its format is
        // not checked on this path.
        if(resultId != null && !resultId.equals(accountId)) throw new RuntimeException("手机号已存在");

        Integer result = accountMapper.updateMobileByAccountId(accountId,mobile);
        return new ResponseDTO<>(result);
    }

    public ResponseDTO<Integer> updateEmailByAccountId(Long accountId, String email) {
        this.checkAccountId(accountId);
        Long resultId = accountMapper.getAccountByEmail(email);
        if(resultId != null && !resultId.equals(accountId)) throw new RuntimeException("邮箱已存在");
        Integer result = accountMapper.updateEmailByAccountId(accountId,email);
        return new ResponseDTO<>(result);
    }

    public ResponseDTO<Integer> updateLoginAccountByAccountId(Long accountId, String loginAccount) {
        this.checkAccountId(accountId);
        Long resultId = accountMapper.getAccountByAccount(loginAccount);
        if(resultId != null && !resultId.equals(accountId)) throw new RuntimeException("账号已存在");
        Integer result = accountMapper.updateLoginAccountByAccountId(accountId,loginAccount);
        return new ResponseDTO<>(result);
    }

    /**
     * Creates or updates a customer, meaning an account plus member pair keyed by mobile, and
     * returns the account id. The mobile lookup runs before the branch, so both paths share it.
     */
    public Long saveCustomer(CustomerDTO dto) {

        //验证
        if (!StringUtils.isEmpty(dto.getMobile())) {
            if (!CheckUtils.isMobileNO(dto.getMobile())) {
                throw new ParameterException("手机号格式不正确");
            }
        }

        //检查手机号是否存在
        Long resultId = accountMapper.getAccountByMobile(dto.getMobile());

        //1、创建会员首先要添加一条账号记录
        Account accountVO = new Account();
        accountVO.setCreateTime(new Date());
        accountVO.setMobile(dto.getMobile());
        accountVO.setLoginType(LoginTypeEnum.COMMON.toString());
        accountVO.setAccountType("MEMBER");
        accountVO.setName(dto.getName());

        Member memberVO = new Member();
        memberVO.setAddr(dto.getAddress());
        memberVO.setArea(dto.getArea());
        memberVO.setName(dto.getName());
        memberVO.setPoint(0);
        memberVO.setRegtime(new Date());
        memberVO.setGradeId(DEFAULT_GRADE);
        memberVO.setSex(dto.getSex());

        // No id means a new customer: any existing holder of the mobile is a conflict. The new
        // account gets no password from this method.
        if(dto.getId() == null) {
            if(resultId != null) throw new ParameterException("手机号已存在");
            accountMapper.insert(accountVO);
            memberVO.setMemberId(accountVO.getId());
            memberMapper.insert(memberVO);
        } else {
            accountVO.setId(dto.getId());
            if(resultId != null ) {
                if(!resultId.equals(dto.getId())) throw new ParameterException("手机号已存在");
            }
            Account oldAccount = accountMapper.selectByPrimaryKey(dto.getId());
            // Copies every other property from the stored account over accountVO, so only mobile
            // and name come from dto. Values set above, such as createTime and accountType, are
            // replaced by the stored ones, and modifyTime is set after the copy so it survives.
            BeanUtils.copyProperties(oldAccount, accountVO, "mobile", "name");
            accountVO.setModifyTime(new Date());
            accountMapper.updateByPrimaryKey(accountVO);
            //修改会员信息
            Member oldMember = memberMapper.selectByPrimaryKey(dto.getId());
            // The stored member supplies everything except name, addr, area and sex, so point,
            // regtime and gradeId set above give way to the stored values; memberId is set again
            // afterwards to the account id.
            BeanUtils.copyProperties(oldMember, memberVO, "name", "addr", "area", "sex");
            memberVO.setMemberId(accountVO.getId());
            memberMapper.updateByPrimaryKey(memberVO);
        }

        return accountVO.getId();
    }

    public CustomerDTO getCustomer(Long id) {
        // A null id is rejected before the query; a non-null id with no customer returns whatever
        // the mapper gives back.
        if(id == null) throw new BusinessException("传入参数不能为空");

        CustomerDTO dto = memberMapper.getCustomer(id);

        return dto;
    }
}
