package com.quavovik.electronic.start;

import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.http.CommonResponse;
import com.quavovik.electronic.http.bean.RegisterBody;
import com.quavovik.electronic.http.model.LoginResponse;
import com.quavovik.electronic.http.model.SendSmsParam;
import com.quavovik.electronic.ui.model.LoginViewModel;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Logs in as the phone login screen does: asks the server for an SMS code, takes the code the
 * server stand-in wrote to its log (it has no SMS gateway) and signs in through the app's
 * LoginViewModel, which stores the token in the app's settings.
 */
public final class StartLogin {
    public static final Path SERVER_LOG = Paths.get(System.getProperty("start.serverLog", "stubs/server/run/server.log"));

    private StartLogin() {
    }

    public static void agreePolicy() {
        AppSettings.getInstance().setAgreePolicy(true);
    }

    /** Signs in with the phone number; the app's main looper is run by start until the answer is there. */
    public static void loginByPhone(AppStart start, String phone) throws IOException {
        SendSmsParam param = new SendSmsParam();
        param.setMobile(phone);
        ServiceApiManager.getInstance().createUserApi().getSmsCode(param).blockingFirst();
        String code = lastSmsCode(phone);
        LoginViewModel viewModel = new LoginViewModel();
        viewModel.loginByAccount(phone, code, code);
        start.runUntil(() -> {
            LoginResponse response = viewModel.loginMsgMutableLiveData.getValue();
            return response != null && response.getCode() != LoginViewModel.STATE_LOGINING && response.getMsg() != null
                    && (response.getCode() == LoginViewModel.STATE_OK || response.getCode() == LoginViewModel.STATE_ERROR);
        }, 10000);
        LoginResponse response = viewModel.loginMsgMutableLiveData.getValue();
        if (response == null || response.getCode() != LoginViewModel.STATE_OK) {
            throw new IllegalStateException("login failed: " + (response == null ? null : response.getMsg()));
        }
        System.out.println("logged in as " + phone);
    }

    /** Registers an account with this user name, password and e-mail (may be null), as the register screen does. */
    public static void register(String userName, String password, String email) {
        RegisterBody body = new RegisterBody();
        body.setUserName(userName);
        body.setPassword(password);
        body.setEmail(email);
        CommonResponse response = ServiceApiManager.getInstance().createUserApi().registerUser(body).blockingFirst();
        if (response.getCode() != 200) throw new IllegalStateException("register failed: " + response.getMsg());
    }

    private static String lastSmsCode(String phone) throws IOException {
        return lastCode("sms", phone);
    }

    /** The last code of the kind (sms, email) the server stand-in logged for the target. */
    public static String lastCode(String kind, String phone) throws IOException {
        Matcher m = Pattern.compile(kind + " code to " + Pattern.quote(phone) + ": (\\d+)")
                .matcher(new String(Files.readAllBytes(SERVER_LOG), StandardCharsets.UTF_8));
        String code = null;
        while (m.find()) code = m.group(1);
        if (code == null) throw new IllegalStateException("no SMS code for " + phone + " in " + SERVER_LOG);
        return code;
    }
}
