/*
 * Holds an access token and a refresh token, either of which may be null.
 */
package com.example.skuo.yuezhan.module.webView.data

class Token {
    var token: String?
    var refreshToken: String?
    constructor(token: String?, refreshToken: String?) {
        this.token = token
        this.refreshToken = refreshToken
    }
}
