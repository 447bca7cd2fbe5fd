package com.example.skuo.yuezhan.Entity.Market;

/**
 * 描述：商品详情图片
 */

public class GoodsImageDetail {
}
