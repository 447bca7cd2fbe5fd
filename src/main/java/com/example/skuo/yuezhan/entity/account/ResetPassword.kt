/*
 * Holds verification code, phone number and new password as mutable strings.
 */
package com.example.skuo.yuezhan.entity.account

class ResetPassword(var verifyCode: String, var phoneNumber: String, var password: String)
