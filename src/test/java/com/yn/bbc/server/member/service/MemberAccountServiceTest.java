/*
 * Starts the provider's Spring context from every META-INF/spring XML file on the classpath, then
 * builds a direct Dubbo reference to localhost:20880 and calls the service through it. provider,
 * reference and service are static and shared: they are created once before all tests and
 * destroyed after them. Before each test the account and member tables are emptied, so each test
 * starts with no rows and can register names such as alice again. Tests assert both returned
 * values and the exception type that reaches the consumer.
 */
package com.yn.bbc.server.member.service;

import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ReferenceConfig;
import com.yn.bbc.server.common.api.exception.ParameterException;
import com.yn.bbc.server.member.api.MemberAccountService;
import com.yn.bbc.server.member.api.dto.account.AccountForm;
import com.yn.bbc.server.member.api.dto.account.CheckAccountDTO;
import com.yn.bbc.server.member.api.dto.account.CustomerDTO;
import com.yn.bbc.server.member.api.dto.account.GetAccountsRequestDTO;

import java.util.Arrays;
import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.Assert.*;

/**
 * 启动与 Main 相同的 Spring 配置，经本机 Dubbo 消费者调用各项业务
 */
public class MemberAccountServiceTest {

    /**
     * Provider-side context; clean() also takes its DataSource bean.
     */
    private static ClassPathXmlApplicationContext provider;
    /**
     * Kept so stop() can destroy the proxy before the provider shuts down.
     */
    private static ReferenceConfig<MemberAccountService> reference;
    /**
     * Dubbo proxy; every call crosses the network to the provider started in this same JVM.
     */
    private static MemberAccountService service;

    @BeforeClass
    public static void start() {
        // Must finish before reference.get(), which assumes a provider is already listening on
        // port 20880.
        provider = new ClassPathXmlApplicationContext("classpath*:META-INF/spring/*.xml");
        reference = new ReferenceConfig<>();
        reference.setApplication(new ApplicationConfig("member-consumer-test"));
        reference.setInterface(MemberAccountService.class);
        // A fixed URL makes Dubbo connect straight to this address instead of looking the provider
        // up in a registry.
        reference.setUrl("dubbo://localhost:20880");
        service = reference.get();
    }

    @AfterClass
    public static void stop() {
        // The consumer is destroyed first so no calls are outstanding when the provider context
        // closes.
        reference.destroy();
        provider.close();
    }

    @Before
    public void clean() {
        // Uses the provider's own DataSource so the deletes reach the same database the service
        // writes to.
        JdbcTemplate jdbc = new JdbcTemplate(provider.getBean(DataSource.class));
        // Both tables are emptied so rows from an earlier test cannot trigger the duplicate errors
        // asserted later.
        jdbc.update("delete from account");
        jdbc.update("delete from member");
    }

    /**
     * Registers with password pw, a matching confirmPwd and a loopback IP, and returns the new
     * account id.
     */
    private Long register(String name) {
        return service.createMemberAccount(name, "pw", "pw", "127.0.0.1").getData();
    }

    @Test
    public void registerAndLogin() {
        Long id = register("alice");
        assertEquals(id, service.login("alice", "pw").getData());
        assertThrows(ParameterException.class, () -> service.login("alice", "bad"));
        // pw and pw2 differ, so registration must fail; regIp is null here.
        assertThrows(ParameterException.class, () -> service.createMemberAccount("bob", "pw", "pw2", null));
        // alice already exists from this test, so a second registration must fail.
        assertThrows(ParameterException.class, () -> register("alice"));
    }

    @Test
    public void saveMemberAccountCreatesAndUpdates() {
        AccountForm form = new AccountForm();
        form.setLoginAccount("carol");
        form.setLoginPassword("pw");
        form.setMobile("13800000001");
        form.setName("Carol");
        // accountId is still null, so this call creates the account.
        Long id = service.saveMemberAccount(form).getData();
        // The customer lookup by the same id returns the mobile, so account and customer share the
        // id.
        assertEquals("13800000001", service.getCustomer(id).getMobile());

        // Setting accountId turns the next save into an update of the same account.
        form.setAccountId(id);
        form.setEmail("carol@example.com");
        form.setName("Caroline");
        assertEquals(id, service.saveMemberAccount(form).getData());
        assertEquals("Caroline", service.getCustomer(id).getName());
        assertEquals("carol@example.com", service.getAccountById(id).getData().getEmail());

        // The form still says carol but now points at dave's id, which must be rejected.
        form.setAccountId(register("dave"));
        assertThrows(ParameterException.class, () -> service.saveMemberAccount(form));
        form.setAccountId(null);
        // erin is new, yet the form still carries carol's mobile and email.
        form.setLoginAccount("erin");
        assertThrows(ParameterException.class, () -> service.saveMemberAccount(form));
        // Ten digits starting with 2, which fails the 1-plus-ten-digits mobile format.
        form.setMobile("2380000000");
        assertThrows(ParameterException.class, () -> service.saveMemberAccount(form));
        form.setMobile(null);
        // Mobile is cleared, leaving an email with no @.
        form.setEmail("not-an-email");
        assertThrows(ParameterException.class, () -> service.saveMemberAccount(form));
    }

    @Test
    public void passwords() {
        Long id = register("alice");
        assertTrue(service.checkLoginPwd(id, "pw").getData());
        assertFalse(service.checkLoginPwd(id, "bad").getData());

        assertTrue(service.updateMemberPswByOldPwd("update", "pw2", "pw2", id, "pw", "alice").getData());
        assertEquals(id, service.login("alice", "pw2").getData());
        // After the change to pw2, pw is no longer the old password; only a RuntimeException is
        // asserted.
        assertThrows(RuntimeException.class, () -> service.updateMemberPswByOldPwd("update", "x", "x", id, "pw", "alice"));
        // A reset succeeds with a null old password.
        assertTrue(service.updateMemberPswByOldPwd("reset", "pw3", "pw3", id, null, "alice").getData());
        // Sets a new password without the old one.
        assertTrue(service.updateMemberPsw(id, "pw4", "pw4").getData());
        assertTrue(service.checkLoginPwd(id, "pw4").getData());
        assertThrows(ParameterException.class, () -> service.updateMemberPsw(id, "a", "b"));
        // id + 1000 is taken as an id that does not exist after the tables were emptied.
        assertThrows(ParameterException.class, () -> service.updateMemberPsw(id + 1000, "a", "a"));
    }

    @Test
    public void lookups() {
        Long id = register("alice");
        assertEquals(id, service.getAccountInfo("alice").getData().getId());
        assertEquals(id, service.getAccountByLoginAccount("alice").getData().getId());
        assertEquals("alice", service.getAccountById(id).getData().getLoginAccount());
        assertEquals("alice", service.getAccountNameById(id).getData());
        assertEquals(id, service.getAccountIdNameByName("alice").getData());
        // Passes without an exception for an existing id.
        service.checkAccountId(id);
        assertThrows(ParameterException.class, () -> service.checkAccountId(id + 1000));
        // Only a RuntimeException is asserted for an unknown name.
        assertThrows(RuntimeException.class, () -> service.getAccountInfo("nobody"));
    }

    @Test
    public void renameAndChangeContacts() {
        Long id = register("alice");
        register("bob");
        assertTrue(service.updateAccountName(id, "alice2").getData());
        // Returns the affected row count, here 1.
        assertEquals(1, (int) service.updateLoginAccountByAccountId(id, "alice3").getData());
        // The later rename wins, so the name is alice3.
        assertEquals("alice3", service.getAccountNameById(id).getData());
        // bob is taken, so both rename paths must fail.
        assertThrows(RuntimeException.class, () -> service.updateAccountName(id, "bob"));
        assertThrows(RuntimeException.class, () -> service.updateLoginAccountByAccountId(id, "bob"));

        assertEquals(1, (int) service.updateMobileByAccountId(id, "13800000002").getData());
        assertEquals(1, (int) service.updateEmailByAccountId(id, "a@example.com").getData());
        // carol is unused, so the check returns 1.
        assertEquals(1, service.checkAccount(new CheckAccountDTO("carol", null, null)).intValue());
        // The mobile and email now belong to alice, so checking either must fail.
        assertThrows(ParameterException.class, () -> service.checkAccount(new CheckAccountDTO(null, "13800000002", null)));
        assertThrows(ParameterException.class, () -> service.checkAccount(new CheckAccountDTO(null, null, "a@example.com")));
        Long bob = service.getAccountIdNameByName("bob").getData();
        // bob may not take the mobile or email already held by alice.
        assertThrows(RuntimeException.class, () -> service.updateMobileByAccountId(bob, "13800000002"));
        assertThrows(RuntimeException.class, () -> service.updateEmailByAccountId(bob, "a@example.com"));
    }

    @Test
    public void getAccountsNamesTheMissing() {
        Long alice = register("alice");
        Long bob = register("bob");
        GetAccountsRequestDTO request = new GetAccountsRequestDTO();
        request.setType("loginAccount");
        request.setMembers(new String[]{"bob", "alice"});
        // Ids come back in the order requested, bob then alice, not in creation order.
        assertEquals(Arrays.asList(bob, alice), service.getAccounts(request).getData());

        request.setMembers(new String[]{"alice", "nobody"});
        ParameterException e = assertThrows(ParameterException.class, () -> service.getAccounts(request));
        // The message passed to assertTrue is shown on failure, and it must name the unmatched
        // value.
        assertTrue(e.getMessage(), e.getMessage().contains("nobody"));
    }

    @Test
    public void saveCustomerAndEditIt() {
        CustomerDTO dto = new CustomerDTO();
        dto.setName("Frank");
        dto.setMobile("13800000003");
        dto.setAddress("1 Road");
        dto.setArea("East");
        dto.setSex("M");
        // With a null id, saveCustomer creates a record and returns its new id.
        Long id = service.saveCustomer(dto);
        assertEquals("1 Road", service.getCustomer(id).getAddress());

        dto.setId(id);
        dto.setName("Frank2");
        dto.setMobile("13800000004");
        // With the id set, the same record is updated and the same id is returned.
        assertEquals(id, service.saveCustomer(dto));
        CustomerDTO saved = service.getCustomer(id);
        assertEquals("Frank2", saved.getName());
        assertEquals("13800000004", saved.getMobile());

        dto.setId(null);
        // Creating again with the details already saved must fail.
        assertThrows(ParameterException.class, () -> service.saveCustomer(dto));
    }
}
