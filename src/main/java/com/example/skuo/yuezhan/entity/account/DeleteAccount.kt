/*
 * Pairs a phone number with a verification code for account deletion.
 */
package com.example.skuo.yuezhan.entity.account

class DeleteAccount(var phoneNumber: String, var verifyCode: String)
