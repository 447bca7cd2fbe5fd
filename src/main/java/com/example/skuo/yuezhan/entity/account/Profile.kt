/*
 * Holds a nickname and avatar, either of which may be null.
 */
package com.example.skuo.yuezhan.entity.account

class Profile(var nickname: String?, var avatar: String?)
