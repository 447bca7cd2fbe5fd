/*
 * Holds phone number, password and verification code; toString keeps the default output, not the
 * fields.
 */
package com.example.skuo.yuezhan.entity.account

class RegistParam(var phoneNumber: String, var password: String, var verifyCode: String) {

    override fun toString(): String {
        return super.toString()
    }
}
