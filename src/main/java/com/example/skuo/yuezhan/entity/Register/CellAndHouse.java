/*
 * Pairs a total count with a list of HouseNewsBean entries, each carrying one cell's ID and name
 * alongside one house's ID and name. Unlike the other list holders it has setters and no
 * initialiser for its list.
 */
package com.example.skuo.yuezhan.Entity.Register;

import java.util.List;

public class CellAndHouse {

    private int TotalCount;
    /**
     * HouseNews starts null, not empty, so getHouseNews returns null until setHouseNews or another
     * writer fills it; check for null before iterating.
     */
    private List<HouseNewsBean> HouseNews;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<HouseNewsBean> getHouseNews() {
        return HouseNews;
    }

    public void setHouseNews(List<HouseNewsBean> HouseNews) {
        this.HouseNews = HouseNews;
    }

    /**
     * Each entry stands alone with its own cell fields; to gather the houses of one cell, compare
     * CellID across entries.
     */
    public static class HouseNewsBean {

        private int CellID;
        private String CellName;
        private int HouseID;
        private String HouseName;

        public int getCellID() {
            return CellID;
        }

        public void setCellID(int CellID) {
            this.CellID = CellID;
        }

        public String getCellName() {
            return CellName;
        }

        public void setCellName(String CellName) {
            this.CellName = CellName;
        }

        public int getHouseID() {
            return HouseID;
        }

        public void setHouseID(int HouseID) {
            this.HouseID = HouseID;
        }

        public String getHouseName() {
            return HouseName;
        }

        public void setHouseName(String HouseName) {
            this.HouseName = HouseName;
        }
    }
}
