/*
 * Plain data holder for one repair list item, with public fields, no behavior and Time as a
 * java.util.Date.
 */
package com.example.skuo.yuezhan.Entity.Repair;

import java.util.Date;

public class Repair{

    public int ID;
    public Date Time;
    public java.lang.String Info;
    public int Status;
    public java.lang.String TypeName;
}
