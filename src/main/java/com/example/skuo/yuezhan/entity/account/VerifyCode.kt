/*
 * Wraps a phone number; toString returns the default output, not the number.
 */
package com.example.skuo.yuezhan.entity.account

class VerifyCode(var phoneNumber: String) {

    override fun toString(): String {
        return super.toString()
    }
}
