package testsupport;

import com.example.skuo.yuezhan.APIServices.AccountAPI;
import com.example.skuo.yuezhan.APIServices.UsersAPI;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.account.Account;
import com.example.skuo.yuezhan.entity.account.TokenData;
import com.example.skuo.yuezhan.entity.community.estate.Estate;
import com.example.skuo.yuezhan.entity.users.UserData;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.util.Md5Utils;

import net.garrobex.RetrofitFactory;

/**
 * Signs in against the backend stand-in (start it first with TestBackend.start()) and stores the
 * session the way LoginActivity does, so a test can open a screen behind the login.
 */
public final class SignedIn {

    private SignedIn() {
    }

    public static UserData as(String phone, String password) {
        TokenData token = RetrofitFactory.createUserApi(AccountAPI.class)
                .loginAPI(HttpHandleUtils.toJsonRequestBody(new Account(phone, Md5Utils.md5(password).toUpperCase())))
                .blockingFirst().getData();
        UserSession session = UserSession.getInstance();
        session.setAccessToken(token.getAccessToken());
        session.setRefreshToken(token.getRefreshToken());
        UserSession.setAccountId(token.getAccountId());
        UserData user = details();
        session.setUserData(user);
        session.setLoggedIn(true);
        if (user.getLastHouseStatus() != null) {
            Estate estate = new Estate();
            estate.setId(user.getLastHouseStatus().getEstateId());
            estate.setName(user.getLastHouseStatus().getEstateName());
            session.setEstate(estate);
        }
        return user;
    }

    /** The signed-in user as the server has it now. */
    public static UserData details() {
        return RetrofitFactory.createAppApi(UsersAPI.class).usersDetailsAPI().blockingFirst().getData();
    }

    /** Whether the server accepts these credentials. */
    public static boolean canLogIn(String phone, String password) {
        return HttpHandleUtils.isSuccess(RetrofitFactory.createUserApi(AccountAPI.class)
                .loginAPI(HttpHandleUtils.toJsonRequestBody(new Account(phone, Md5Utils.md5(password).toUpperCase())))
                .blockingFirst());
    }
}
