/*
 * Wraps one refresh token string in its own object.
 */
package com.example.skuo.yuezhan.entity.account

class RefreshTokenParam(var refreshToken: String)
