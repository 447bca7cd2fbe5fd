/*
 * Process-wide holder of login state: the tokens, the login flag, user data, the chosen estate,
 * the door-list flag and the account id. The fields are static and volatile, so every reference
 * and thread shares one copy. getInstance creates the single object and fills the fields from
 * shared preferences only on its first call, so getters read defaults until then. Each setter
 * updates memory and then writes the value under its own key; clear and logout wipe both.
 */
package com.example.skuo.yuezhan.Base;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.example.skuo.yuezhan.entity.community.estate.Estate;
import com.example.skuo.yuezhan.entity.users.UserData;
import com.example.skuo.yuezhan.module.Login.LoginActivity;
import com.example.skuo.yuezhan.util.SPBuild;
import com.example.skuo.yuezhan.util.SharedPrefsUtils;
import com.google.gson.Gson;

import com.hjq.toast.ToastUtils;
import org.brarivio.happyvalley.R;

public class UserSession {

    private static volatile String accessToken = "";
    private static volatile String refreshToken = "";
    private static volatile Boolean loggedIn = false;
    private static volatile UserData userData = null;
    private static volatile Estate estate = null;
    private static volatile UserSession instance = null;
    private static volatile Boolean doorListState = false;
    private static volatile Integer accountId = null;

    /* ****   Initialization Stage  **** */
    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
            loadFromPrefs();
        }
        return instance;
    }

    /**
     * Reads the application context, so YueZhanApplication.onCreate must already have run.
     */
    private static void loadFromPrefs() {
        Context context = YueZhanApplication.getAppContext();
        loggedIn = (Boolean) SharedPrefsUtils.getValue(context, "LoginStatus", false);
        accessToken = (String) SharedPrefsUtils.getValue(context, "TokenAccess", "");
        refreshToken = (String) SharedPrefsUtils.getValue(context, "TokenRefresh", "");
        Gson gson = new Gson();
        String json = (String) SharedPrefsUtils.getValue(context, "UserData", "");
        // Gson returns null for an empty string, so when nothing is stored, userData and estate
        // stay null.
        userData = gson.fromJson(json, UserData.class);
        Gson gson2 = new Gson();
        String json2 = (String) SharedPrefsUtils.getValue(context, "UserEstate", "");
        estate = gson2.fromJson(json2, Estate.class);
        // Passes 0 as the default, whereas the field starts out null.
        accountId = (Integer) SharedPrefsUtils.getValue(context, "AccountId", 0);
        doorListState = (Boolean) SharedPrefsUtils.getValue(context, "doorListState", false);
    }

    /**
     * Static, unlike the other setters, so it works before getInstance; it follows the same
     * update-memory-then-persist order.
     */
    public static void setAccountId(Integer accountId) {
        UserSession.accountId = accountId;
        SPBuild sb = new SPBuild(YueZhanApplication.getAppContext());
        sb.put("AccountId", accountId);
        sb.apply();
    }
    /* ****   Action Stage  **** */
    public void clear() {
        // These are the statics reached through this, so the reset is seen everywhere. accountId
        // becomes 0, not its initial null. SharedPrefsUtils.clearAll then wipes storage, so a
        // later loadFromPrefs reads defaults.
        this.accessToken = "";
        this.refreshToken = "";
        this.loggedIn = false;
        this.userData = null;
        this.estate = null;
        this.doorListState = false;
        this.accountId = 0;
        SharedPrefsUtils.clearAll(YueZhanApplication.getAppContext());
    }

    /* ****   Getters  **** */
    public Integer getAccountId() { return this.accountId; }
    public boolean isDoorListOpen() {
        return this.doorListState;
    }
    public boolean isLoggedIn() {
        return this.loggedIn;
    }
    public String getRefreshToken() { return this.refreshToken; }
    public String getAccessToken() { return this.accessToken; }
    public UserData getUserData() { return this.userData; }
    public Estate getEstate() { return this.estate; }

    public void logout() {
        clear();
        // start LoginActivity and clear activity stack
        Intent intent = new Intent(YueZhanApplication.getAppContext(), LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        YueZhanApplication.getAppContext().startActivity(intent);
        // JPush alias deletion and tag clearing run on a separate thread with sequence 0; the
        // login screen does not wait for them.
        new Thread(){//创建子线程
            @Override
            public void run() {
                JPushInterface.deleteAlias(YueZhanApplication.getAppContext(), 0);
                JPushInterface.cleanTags(YueZhanApplication.getAppContext(), 0);
            }
        }.start();//启动线程
    }
    public void logoutWithMessage() {
        ToastUtils.show(R.string.api_error_refreshtoken_invalid);
        logout();
    }
    /* ****   Setters  **** */

    public void setDoorListState(Boolean state) {
        this. doorListState = state;
        SPBuild sb = new SPBuild(YueZhanApplication.getAppContext());
        sb.put("doorListState", state);
        sb.apply();
    }
    public void setLoggedIn(Boolean status) {
        this. loggedIn = status;
        SPBuild sb = new SPBuild(YueZhanApplication.getAppContext());
        sb.put("LoginStatus", status);
        sb.apply();
    }
    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        SPBuild sb = new SPBuild(YueZhanApplication.getAppContext());
        sb.put("TokenRefresh", refreshToken);
        sb.apply();
    }
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        SPBuild sb = new SPBuild(YueZhanApplication.getAppContext());
        sb.put("TokenAccess", accessToken);
        sb.apply();
    }
    public void setUserData(UserData data) {
        this.userData = data;
        SPBuild sb = new SPBuild(YueZhanApplication.getAppContext());
        Gson gson = new Gson();
        // Gson writes a null object as "null", which reads back as null in loadFromPrefs.
        String json = gson.toJson(data);
        sb.put("UserData", json);
        sb.apply();
    }
    public void setEstate(Estate data) {
        this.estate = data;
        SPBuild sb = new SPBuild(YueZhanApplication.getAppContext());
        Gson gson = new Gson();
        String json = gson.toJson(data);
        sb.put("UserEstate", json);
        sb.apply();
    }
}
