/*
 * Holds a time string and a comma-separated list of weekday codes. Each call to setData turns
 * those codes into a Chinese label in dataDes. The mapping in setData runs from "1" for Sunday to
 * "7" for Saturday.
 */
package com.brarivio.intelligentcontrol.bean;

import android.text.TextUtils;

public class ICDataAndTimeModel {
    /**
     * Empty until setData gets non-empty input; it can also be written directly through
     * setDataDes.
     */
    private String dataDes = "";

    private String time;
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
        // For null or empty input the data is still stored, but dataDes keeps its previous value.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        String[] datas = data.split(",");
        // Any seven entries count as every day, even with repeats such as "1,1,2,3,4,5,6". Only
        // exactly "2,3,4,5,6" gives the workday label, and only "7,1" gives the weekend label;
        // "1,7" falls through and becomes "周日 六 ".
        if (datas.length == 7) {
            setDataDes("每天 ");
        } else if (datas.length == 5 && datas[0].equals("2") && datas[1].equals("3") && datas[2].equals("4") && datas[3].equals("5") && datas[4].equals("6")) {
            setDataDes("工作日 ");
        } else if (datas.length == 2 && datas[0].equals("7") && datas[1].equals("1")) {
            setDataDes("周末 ");
        } else {
            // Each known code appends a label followed by a space: the first with the 周 prefix,
            // later ones as the bare numeral. Unknown codes are skipped. Example: "2,4,6" gives
            // "周一 三 五 ", and input with no known code gives an empty label.
            StringBuilder dataStringBuilder = new StringBuilder();
            for (String s : datas) {
                if (s.equals("2")) {
                    if (TextUtils.isEmpty(dataStringBuilder)) {
                        dataStringBuilder.append("周一 ");
                    } else {
                        dataStringBuilder.append("一 ");
                    }
                }

                if (s.equals("3")) {
                    if (TextUtils.isEmpty(dataStringBuilder)) {
                        dataStringBuilder.append("周二 ");
                    } else {
                        dataStringBuilder.append("二 ");
                    }
                }

                if (s.equals("4")) {
                    if (TextUtils.isEmpty(dataStringBuilder)) {
                        dataStringBuilder.append("周三 ");
                    } else {
                        dataStringBuilder.append("三 ");
                    }
                }

                if (s.equals("5")) {
                    if (TextUtils.isEmpty(dataStringBuilder)) {
                        dataStringBuilder.append("周四 ");
                    } else {
                        dataStringBuilder.append("四 ");
                    }
                }

                if (s.equals("6")) {
                    if (TextUtils.isEmpty(dataStringBuilder)) {
                        dataStringBuilder.append("周五 ");
                    } else {
                        dataStringBuilder.append("五 ");
                    }
                }

                if (s.equals("7")) {
                    if (TextUtils.isEmpty(dataStringBuilder)) {
                        dataStringBuilder.append("周六 ");
                    } else {
                        dataStringBuilder.append("六 ");
                    }
                }

                if (s.equals("1")) {
                    if (TextUtils.isEmpty(dataStringBuilder)) {
                        dataStringBuilder.append("周日 ");
                    } else {
                        dataStringBuilder.append("日 ");
                    }
                }
                // Runs for every element, so dataDes holds the full text once the last element is
                // done.
                setDataDes(dataStringBuilder.toString());
            }
        }
    }

    public String getDataDes() {
        return dataDes;
    }

    public void setDataDes(String dataDes) {
        this.dataDes = dataDes;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
