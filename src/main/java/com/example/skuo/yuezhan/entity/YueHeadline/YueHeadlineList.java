/*
 * Bean pairing a TotalCount with a YueHeadline list. Unlike the other list wrappers, it has
 * setters and no constructor, so the list is null until assigned.
 */
package com.example.skuo.yuezhan.Entity.YueHeadline;

import java.util.List;

public class YueHeadlineList {

    private int TotalCount;

    private List<YueHeadline> YueHeadline;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<YueHeadline> getYueHeadline() {
        return YueHeadline;
    }

    /**
     * Stores the given list by reference without copying.
     */
    public void setYueHeadline(List<YueHeadline> YueHeadline) {
        this.YueHeadline = YueHeadline;
    }

}
