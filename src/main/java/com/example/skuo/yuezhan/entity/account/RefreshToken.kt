/*
 * Holds a single mutable accessToken string, initialised so it is never null.
 */
package com.example.skuo.yuezhan.entity.account

class RefreshToken {
    var accessToken: String = ""
}
