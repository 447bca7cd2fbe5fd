/*
 * Public-field record of one image: ID, URL and instruction text.
 */
package com.example.skuo.yuezhan.Entity.Complaint;

public class ComplaintImage {
    public int ID;

    public String ImgUrl;

    public String Instruction;
}
