/*
 * Public-field record linking clause text content to an ID and an estate ID.
 */
package com.example.skuo.yuezhan.Entity.Clause;

public class Clause {

    public int ID;

    public int EstateID;


    public String Content;
}
