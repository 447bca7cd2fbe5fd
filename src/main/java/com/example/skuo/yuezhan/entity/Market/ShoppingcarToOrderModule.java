/*
 * Carries one cart entry's goods id, quantity and cart id as three int fields, each 0 until its
 * setter runs; there are no checks.
 */
package com.example.skuo.yuezhan.Entity.Market;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the default one is derived from the class shape, and adding
 * or renaming fields stops earlier serialized copies from being read back.
 */
public class ShoppingcarToOrderModule implements Serializable {


    private int GoodsId;
    private int Quantity;
    private int ShopCartId;

    public int getShopCartId() {
        return ShopCartId;
    }

    public void setShopCartId(int ShopCartId) {
        this.ShopCartId = ShopCartId;
    }

    public int getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(int GoodsId) {
        this.GoodsId = GoodsId;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int Quantity) {
        this.Quantity = Quantity;
    }
}
