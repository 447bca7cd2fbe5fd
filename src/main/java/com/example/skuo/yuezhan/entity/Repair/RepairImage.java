/*
 * Public-field holder for one image: an ID, instruction text and a URL.
 */
package com.example.skuo.yuezhan.Entity.Repair;

public class RepairImage {
    public int ID;
    public String Instruction;
    public String ImgUrl;
}
