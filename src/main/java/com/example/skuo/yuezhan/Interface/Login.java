/*
 * Declares one no-argument callback that implementers run to perform login.
 */
package com.example.skuo.yuezhan.Interface;

public interface Login {

    /**
     * 登录接口
     */
    void Login();
}
