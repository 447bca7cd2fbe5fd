/*
 * A minimal user record with two public fields: an integer id and a phone string.
 */
package com.example.skuo.yuezhan.Entity.Login;

public  class ButlerUser
{
    public int ID;
    //用户ID

    public String Phone;
    //手机号
}
