/*
 * Holds a phone number and password pair as mutable strings.
 */
package com.example.skuo.yuezhan.entity.account

class Account(var phoneNumber: String, var password: String)
