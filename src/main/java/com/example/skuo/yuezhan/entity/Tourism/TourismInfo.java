/*
 * Public-field record for one tour listing: an image, URL and text introduction, an agency, a
 * sign-up window given as two Dates, a title and remark, and audit fields.
 */
package com.example.skuo.yuezhan.Entity.Tourism;

import java.util.Date;

public class TourismInfo    {
    public int ID;
    public int EstateID;
    public String IntroductionImg;
    public String IntroductionUrl;
    public String IntroductionText;
    public String TravelAgency;
    public Date SignUpStartTime;
    public Date SignUpEndTime;
    public String Title;
    public String Remark;
    public boolean Isvalid;
    /**
     * Integer rather than int, so an unset user ID is null instead of 0.
     */
    public Integer CreateUserID;
    public Date CreateTime;
    public Integer ModeifyUserID;
    public Date ModeifyTime;
}
