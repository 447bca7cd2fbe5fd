package com.example.skuo.yuezhan.intdef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 保修：状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface IntDefClass$RepairState {}
