/*
 * Pairs a new mobile number with its verification code string.
 */
package com.example.skuo.yuezhan.entity.account

class ChangePhone(var newMobile: String, var verifyCode: String)
