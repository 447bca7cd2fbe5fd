// Stand-in for the app's HTTP backend, which can't be had: the "user host" endpoints of the app's
// AccountAPI and TokenAPI (login, register, SMS codes, passwords, phone, profile, token refresh).
// Passwords arrive as the upper-case hex MD5 the app computes, and are stored that way.
package standin.backend;

import com.google.gson.JsonObject;

import java.util.List;

final class AccountEndpoints {

    /** Lifetimes reported to the app; the stand-in keeps tokens valid until it is reset. */
    private static final int ACCESS_SECONDS = 2 * 60 * 60;
    private static final int REFRESH_SECONDS = 30 * 24 * 60 * 60;

    private AccountEndpoints() {
    }

    static void register(Routes routes) {
        routes.open("POST", "api/account/verifycode/send", AccountEndpoints::sendCode);
        routes.open("POST", "api/account/login", AccountEndpoints::login);
        routes.open("POST", "api/account/register", AccountEndpoints::registerUser);
        routes.open("POST", "api/account/resetpwd", AccountEndpoints::resetPassword);
        routes.open("POST", "token/refresh", AccountEndpoints::refresh);
        routes.secured("POST", "api/account/changepwd", AccountEndpoints::changePassword);
        routes.secured("POST", "api/account/changephone", AccountEndpoints::changePhone);
        routes.secured("POST", "api/account/changeprofile", AccountEndpoints::changeProfile);
    }

    /** Body VerifyCode {phoneNumber}. */
    private static Object sendCode(Store store, Request request) {
        store.sendSmsCode(request.text("phoneNumber"));
        return null;
    }

    /** Body Account {phoneNumber, password}; answers TokenData. */
    private static Object login(Store store, Request request) {
        Model.User user = store.userByMobile(request.requiredText("phoneNumber"));
        if (user == null || !user.password.equalsIgnoreCase(request.requiredText("password"))) {
            throw ApiException.fail("手机号或密码错误");
        }
        return tokens(store, user);
    }

    /**
     * Body RegistParam {phoneNumber, password, verifyCode}; creates the user, links the resident
     * rows already on record for the phone (the first becomes the current house) and answers
     * TokenData.
     */
    private static Object registerUser(Store store, Request request) {
        String mobile = request.requiredText("phoneNumber");
        Store.checkMobile(mobile);
        String password = passwordHash(request, "password");
        if (store.userByMobile(mobile) != null) {
            throw ApiException.fail("该手机号已注册");
        }
        store.useSmsCode(mobile, request.text("verifyCode"));

        Model.User user = new Model.User();
        user.id = store.nextUserId();
        user.mobile = mobile;
        user.password = password;
        store.data.users.add(user);
        List<Model.Resident> houses = store.claimResidents(user);
        if (!houses.isEmpty()) {
            user.lastHouseId = houses.get(0).houseId;
        }
        return tokens(store, user);
    }

    /** Body ResetPassword {verifyCode, phoneNumber, password}. */
    private static Object resetPassword(Store store, Request request) {
        String mobile = request.requiredText("phoneNumber");
        String password = passwordHash(request, "password");
        Model.User user = store.userByMobile(mobile);
        if (user == null) {
            throw ApiException.fail("该手机号未注册");
        }
        store.useSmsCode(mobile, request.text("verifyCode"));
        user.password = password;
        return null;
    }

    /** Body RefreshTokenParam {refreshToken}; answers RefreshToken {accessToken}. */
    private static Object refresh(Store store, Request request) {
        Model.User user = store.userForRefreshToken(request.text("refreshToken"));
        if (user == null) {
            throw ApiException.fail("refreshToken 无效，请重新登录");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("accessToken", store.newAccessToken(user.id));
        return answer;
    }

    /** Body ChangePassword {oldPassword, newPassword}, both as MD5. */
    private static Object changePassword(Store store, Request request) {
        String oldPassword = request.requiredText("oldPassword");
        String newPassword = passwordHash(request, "newPassword");
        if (!request.user.password.equalsIgnoreCase(oldPassword)) {
            throw ApiException.fail("原密码错误");
        }
        request.user.password = newPassword;
        return null;
    }

    /** Body ChangePhone {newMobile, verifyCode}; the code must have been sent to the new number. */
    private static Object changePhone(Store store, Request request) {
        String mobile = request.requiredText("newMobile");
        Store.checkMobile(mobile);
        if (mobile.equals(request.user.mobile)) {
            throw ApiException.fail("是当前登录手机号码");
        }
        if (store.userByMobile(mobile) != null) {
            throw ApiException.fail("该手机号已被其他账号使用");
        }
        store.useSmsCode(mobile, request.text("verifyCode"));
        for (Model.Resident resident : store.residentsOfUser(request.user.id)) {
            resident.mobile = mobile;
        }
        request.user.mobile = mobile;
        return null;
    }

    /** Body Profile {nickname, avatar}; either may be absent. avatar is an upload's relativeUri. */
    private static Object changeProfile(Store store, Request request) {
        String nickname = request.text("nickname");
        String avatar = request.text("avatar");
        if (nickname == null && avatar == null) {
            throw ApiException.fail("没有要修改的内容");
        }
        if (nickname != null) {
            request.user.nickName = nickname;
        }
        if (avatar != null) {
            request.user.avatar = avatar;
        }
        return null;
    }

    /** A password field, which must be the MD5 hex the app sends; returned upper-case. */
    private static String passwordHash(Request request, String field) {
        String value = request.requiredText(field);
        if (!value.matches("[0-9A-Fa-f]{32}")) {
            throw ApiException.fail("密码格式不正确");
        }
        return value.toUpperCase();
    }

    /** TokenData {accessToken, expireAt, refreshToken, refreshTokenExpireAt, accountId}. */
    private static JsonObject tokens(Store store, Model.User user) {
        long now = Store.now();
        JsonObject answer = new JsonObject();
        answer.addProperty("accessToken", store.newAccessToken(user.id));
        answer.addProperty("expireAt", now + ACCESS_SECONDS);
        answer.addProperty("refreshToken", store.newRefreshToken(user.id));
        answer.addProperty("refreshTokenExpireAt", now + REFRESH_SECONDS);
        answer.addProperty("accountId", user.id);
        return answer;
    }
}
