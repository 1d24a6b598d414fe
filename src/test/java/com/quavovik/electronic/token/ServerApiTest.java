/*
 * Calls the user API over HTTP against the server that stubs/server/start.sh runs, with Retrofit's
 * IUserApi wrapped in a dynamic proxy whose ProxyHandler gets a callback object that records token
 * refreshes and logouts. Each test begins with an empty access token, and the tests that need a
 * login request an SMS code and read it back from the server's log file. Tests compare the
 * recorded callbacks against an exact sequence. One test runs its own server process on port 8091
 * with one-second tokens to force a refresh.
 */
package com.quavovik.electronic.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.http.Constants;
import com.quavovik.electronic.http.exception.RefreshTokenExpiredException;
import com.quavovik.electronic.http.model.LoginRequest;
import com.quavovik.electronic.http.model.RefreshTokenResponse;
import com.quavovik.electronic.http.model.ResetPwdByCode;
import com.quavovik.electronic.http.model.SendSmsParam;
import com.quavovik.electronic.http.service.IUserApi;
import com.quavovik.electronic.http.utils.HttpUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.Socket;
import java.nio.file.Path;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The user API as ServiceApiManager builds it (Retrofit behind ProxyHandler), against the server
 * stand-in that stubs/server/start.sh runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // WatchApplication is not in the build yet
public class ServerApiTest {
    /**
     * Names of the IGlobalManager callbacks in the order ProxyHandler invoked them; JUnit makes a
     * new instance for each test, so it starts empty every time.
     */
    private final List<String> events = new ArrayList<>();
    private IUserApi api;

    /**
     * Log file that lastSmsCode reads; the expiring-token test repoints it at its own server's
     * log.
     */
    private String log = "stubs/server/run/server.log";

    @Before
    public void setUp() {
        // AppSettings is initialized with the Robolectric application before getInstance is used,
        // and the token is cleared so each test starts without a login.
        AppSettings.init(RuntimeEnvironment.getApplication());
        AppSettings.getInstance().setAccessToken("");
        api = userApi(Constants.BASE_URL);
    }

    private IUserApi userApi(String baseUrl) {
        // Every call on the returned proxy goes through ProxyHandler, which gets the real Retrofit
        // service, the recording callbacks and the base URL.
        IUserApi service = HttpUtils.createRetrofit(baseUrl).create(IUserApi.class);
        return (IUserApi) Proxy.newProxyInstance(IUserApi.class.getClassLoader(), new Class[]{IUserApi.class},
                new ProxyHandler(service, new IGlobalManager() {
                    @Override
                    public void tokenRefresh(RefreshTokenResponse response) {
                        events.add("refresh");
                    }

                    @Override
                    public void logout() {
                        events.add("logout");
                    }
                }, baseUrl));
    }

    /** Logs in by phone and the SMS code the server wrote to its log, as LoginViewModel does. */
    private void loginByPhone(String phone) throws Exception {
        SendSmsParam param = new SendSmsParam();
        param.setMobile(phone);
        api.getSmsCode(param).blockingFirst();
        String code = lastSmsCode(phone);
        LoginRequest request = new LoginRequest();
        request.setUserName(phone);
        request.setPassword(code);
        request.setCode(code);
        // The SMS code serves as both password and code; the returned access token goes into
        // AppSettings, from which later calls take it.
        AppSettings.getInstance().setAccessToken(api.login(request).blockingFirst().getData().getAccessToken());
    }

    private String lastSmsCode(String phone) throws Exception {
        // Every match is walked and the last kept, since the log holds each code sent to the
        // phone; null comes back if none was logged.
        Matcher m = Pattern.compile("sms code to " + phone + ": (\\d+)")
                .matcher(new String(Files.readAllBytes(Paths.get(log)), "UTF-8"));
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /** ResetPasswordFragment checks the SMS code first, then sends the same code with the new password. */
    @Test
    public void checkedCodeStillResetsThePassword() throws Exception {
        // The three test prefixes 137, 138 and 139 differ in their third digit, so numbers from
        // different tests never coincide.
        String phone = "137" + (System.currentTimeMillis() % 100000000);
        loginByPhone(phone);
        SendSmsParam param = new SendSmsParam();
        param.setMobile(phone);
        api.getSmsCodeCheck(param).blockingFirst();
        // A new code has just been logged, so the last match is this check code, not the one used
        // to log in.
        String code = lastSmsCode(phone);
        assertEquals(200, api.checkCode(code, phone).blockingFirst().getCode());
        ResetPwdByCode reset = new ResetPwdByCode();
        reset.setUserName(phone);
        reset.setPassword("secret1");
        reset.setConfirmPassword("secret1");
        reset.setCode(code);
        assertEquals(200, api.resetPwdByCode(reset).blockingFirst().getCode());
    }

    @Test
    public void logsInAndReadsCurrentUser() throws Exception {
        String phone = "139" + (System.currentTimeMillis() % 100000000);
        loginByPhone(phone);
        // currentUser is answered for the token loginByPhone stored, so the phone number proves
        // the login worked.
        assertEquals(phone, api.currentUser().blockingFirst().getUser().getPhonenumber());
    }

    /** A second server of the stand-in whose tokens live 1 s, so that one expires during the test. */
    @Test
    public void expiredTokenIsRefreshedAndTheCallRepeated() throws Exception {
        // The temporary directory holds this server's settings, state, log and console output,
        // apart from the main server's files.
        Path dir = Files.createTempDirectory("server");
        JsonObject settings = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/settings.json")), "UTF-8")).getAsJsonObject();
        settings.addProperty("port", 8091);
        settings.addProperty("public_url", "http://localhost:8091");
        settings.addProperty("token_ttl", 1);
        settings.addProperty("state", dir.resolve("state.json").toString());
        // The assignment also makes lastSmsCode read this server's log from here on.
        settings.addProperty("log", log = dir.resolve("server.log").toString());
        Files.write(dir.resolve("settings.json"), settings.toString().getBytes("UTF-8"));
        // Needs python3 on the path; stdout and stderr go together into the file out.
        Process server = new ProcessBuilder("python3", "stubs/server/server.py", dir.resolve("settings.json").toString())
                .redirectErrorStream(true).redirectOutput(dir.resolve("out").toFile()).start();
        try {
            api = userApi("http://localhost:8091");
            String phone = "138" + (System.currentTimeMillis() % 100000000);
            // Polls up to 50 times with 100 ms pauses, about 5 s, until the port accepts a
            // connection; if it never does, the loop just ends and the login meets a closed port.
            for (int i = 0; i < 50; i++) {
                try (Socket ignored = new Socket("localhost", 8091)) {
                    break;
                } catch (IOException e) {
                    Thread.sleep(100);
                }
            }
            loginByPhone(phone);
            String first = AppSettings.getInstance().getAccessToken();
            // 1500 ms is past the one-second token lifetime, so the next call sends an expired
            // token.
            Thread.sleep(1500);
            assertEquals(phone, api.currentUser().blockingFirst().getUser().getPhonenumber());
            // The call succeeded and the stored token changed, so ProxyHandler refreshed and
            // repeated the call; events must show exactly one refresh and no logout.
            assertNotEquals(first, AppSettings.getInstance().getAccessToken());
            assertEquals(List.of("refresh"), events);
        } finally {
            // The server process is stopped even when an assertion fails.
            server.destroy();
        }
    }

    @Test
    public void unknownTokenEndsTheSession() {
        // A token the server never issued; the call must throw RefreshTokenExpiredException with
        // code -2002, and ProxyHandler must call logout exactly once.
        AppSettings.getInstance().setAccessToken("revoked");
        try {
            api.currentUser().blockingFirst();
            fail();
        } catch (RefreshTokenExpiredException e) {
            assertEquals(-2002, e.getCode());
        }
        assertEquals(List.of("logout"), events);
    }
}
