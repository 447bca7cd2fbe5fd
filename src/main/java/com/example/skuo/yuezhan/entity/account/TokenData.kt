/*
 * Holds access and refresh tokens with integer expiry values and a nullable account id.
 */
package com.example.skuo.yuezhan.entity.account

class TokenData {

    var accessToken: String? = null
    var expireAt: Int = 0
    var refreshToken: String? = null
    var refreshTokenExpireAt: Int = 0
    var accountId: Int? = null

    /**
     * Builds a LoginInfo text from the tokens and expiries; accountId is not printed.
     */
    override fun toString(): String {
        return "LoginInfo{" +
                "accessToken='" + accessToken + '\''.toString() +
                ", expireAt=" + expireAt +
                ", refreshToken='" + refreshToken + '\''.toString() +
                ", refreshTokenExpireAt=" + refreshTokenExpireAt +
                '}'.toString()
    }
}
