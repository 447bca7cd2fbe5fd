/*
 * Translates between device category numbers, "group-value" mode codes, air-quality levels and
 * their Chinese display labels, and also provides a toast helper and a RecyclerView spacing
 * decoration. getModeCode and getModeName are inverse tables over the same nine pairs, and
 * formatStatus builds display text from a code. Air quality is handled both as a PM reading,
 * through fixed thresholds, and as an index into one five-label list. Unrecognised non-null input
 * falls back to 0, -1 or an empty string, except where a string is parsed or split.
 */
package com.brarivio.intelligentcontrol.util;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.brarivio.intelligentcontrol.R;

public class DeviceMappingUtils {

    //根据设备categoryId获取设备图标
    public static Integer getDeviceIcon(int categoryId){
        // Category 5 and every unlisted id, including 8 to 13 that getDeviceTypeName names, return
        // 0 instead of a resource id, so callers must check for 0 before using the result as a
        // drawable.
        if (categoryId == 1)
            return R.mipmap.ic_device_lamp;
        else if (categoryId == 2)
            return R.mipmap.ic_device_curtain;
        else if (categoryId == 3)
            return R.mipmap.ic_device_nw;
        else if (categoryId == 4)
            return R.mipmap.ic_device_ac;
        else if(categoryId == 5)
            return 0;
        else if(categoryId == 6)
            return R.mipmap.ic_device_power;
        else if(categoryId == 7)
            return R.mipmap.ic_device_water;
        return 0;
    }

    //根据状态模式名称获取模式代码
    public static String getModeCode(String name){
        // name must be non-null. The digit before the dash is the group that formatStatus branches
        // on.
        if(name.equals("关闭"))
            return "0-0";
        else if(name.equals("打开"))
            return "0-1";
        else if(name.equals("制冷"))
            return "2-0";
        else if(name.equals("除湿"))
            return "2-1";
        else if(name.equals("制热"))
            return "2-2";
        else if(name.equals("送风"))
            return "2-3";
        else if(name.equals("低速"))
            return "3-0";
        else if(name.equals("中速"))
            return "3-1";
        else if(name.equals("高速"))
            return "3-2";
        return "";
    }

    public static int getAirQualityIndex(String airQuality){
        if(airQuality.equals("优"))
            return 0;
        else if(airQuality.equals("良"))
            return 1;
        else if(airQuality.equals("轻度污染"))
            return 2;
        else if(airQuality.equals("中度污染"))
            return 3;
        else if(airQuality.equals("重度污染"))
            return 4;
        // The result is the label's position in the list that getAirQualityByIndex reads, so the
        // two reverse each other for the five known labels. Unknown labels return -1.
        return -1;
    }

    //根据空气质量PM值转国标空气质量
    public static String getAirQualityByPm(String pmValue){
        String[] airQuality={"优","良","轻度污染","中度污染","重度污染"};
        // Each band includes its upper bound: 35 gives index 0, 36 and 75 give 1, 116 gives 3, and
        // anything above 150 gives 4. Negative values fall in the first band, and a non-integer
        // string throws NumberFormatException.
        if(Integer.parseInt(pmValue) <= 35)
            return airQuality[0];
        else if(Integer.parseInt(pmValue) > 35 && Integer.parseInt(pmValue) <= 75)
            return airQuality[1];
        else if(Integer.parseInt(pmValue) > 75 && Integer.parseInt(pmValue) <= 115)
            return airQuality[2];
        else if(Integer.parseInt(pmValue) > 115 && Integer.parseInt(pmValue) <= 150)
            return airQuality[3];
        else
            return airQuality[4];
    }

    public static String getAirQualityByIndex(String index){
        String[] airQuality={"优","良","轻度污染","中度污染","重度污染"};
        // Only "0" to "4" are accepted; any other number throws ArrayIndexOutOfBoundsException.
        return airQuality[Integer.parseInt(index)];

    }

    //根据状态模式代码获取对应模式名称
    public static String getModeName(String code){
        if(code.equals("0-0"))
            return "关闭";
        else if(code.equals("0-1"))
            return "打开";
        else if(code.equals("2-0"))
            return "制冷";
        else if(code.equals("2-1"))
            return "除湿";
        else if(code.equals("2-2"))
            return "制热";
        else if(code.equals("2-3"))
            return "送风";
        else if(code.equals("3-0"))
            return "低速";
        else if(code.equals("3-1"))
            return "中速";
        else if(code.equals("3-2"))
            return "高速";
        return "";
    }

    /**
     * "0-1" becomes 电源 followed by getModeName's label for it. "1-26" carries a temperature, so it
     * becomes "26℃". Any other code is looked up as a mode name, which gives an empty string if
     * the code is unknown.
     */
    public static String formatStatus(String strStatus){
        if(strStatus.startsWith("0"))
            return "电源"+getModeName(strStatus);
        else if(strStatus.startsWith("1"))
            return strStatus.split("-")[1]+"\u2103";
        else
            return getModeName(strStatus);
    }

    //显示一些提示
    public static void showToast(String msg){
        ToastUtils toastUtils = new ToastUtils();
        toastUtils.setBgColor(Color.BLACK);
        toastUtils.setTextColor(Color.WHITE);
        toastUtils.setGravity(Gravity.CENTER, 0, 0);
        toastUtils.setTextSize(16);
        toastUtils.show(msg);
    }

    /**
     * Adds the same spacing after every item, the last one included. Orientation 1 pads the bottom
     * and 2 pads the right; any other value leaves all offsets at zero.
     */
    public static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;
        private int orientation;
        public SpacingItemDecoration(int spacing, int orientation){
            this.spacing = spacing;
            this.orientation = orientation;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if(orientation == 1)//垂直方向
                outRect.bottom = spacing;
            else if(orientation == 2)//水平方向
                outRect.right = spacing;
        }
    }

    /**
     * Categories 1 and 10 share a label, and unknown ids give an empty string.
     */
    public static String getDeviceTypeName(int categoryId) {
        switch (categoryId) {
            case 1:
                return "灯光";
            case 2:
                return "窗帘";
            case 3:
                return "新风";
            case 4:
                return "空调";
            case 5:
                return "地暖";
            case 6:
                return "电源";
            case 7:
                return "水阀";
            case 8:
                return "电量统计";
            case 9:
                return "智慧魔镜";
            case 10:
                return "灯光";
            case 11:
                return "传感器";
            case 12:
                return "指纹锁";
            case 13:
                return "4寸智能控制面板";
            default:
                return "";
        }
    }
}
