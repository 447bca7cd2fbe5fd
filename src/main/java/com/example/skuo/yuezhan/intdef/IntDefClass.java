/*
 * Marker annotations for int device-type, repair-state and upload-type values; with SOURCE
 * retention they are dropped at compile time and can't be read at run time.
 */
package com.example.skuo.yuezhan.intdef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IntDefClass {

    /**
     * 设备：类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AcDevType {}

    /**
     * 保修：状态
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RepairState {}

    /**
     * 文件上传：类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UploadType {}
}
