package com.example.skuo.yuezhan.intdef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 设备：类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface IntDefClass$AcDevType {}
