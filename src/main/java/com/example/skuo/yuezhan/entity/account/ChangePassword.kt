/*
 * Holds the old and new password strings for a password change.
 */
package com.example.skuo.yuezhan.entity.account

class ChangePassword(var oldPassword: String, var newPassword: String)
