/*
 * Holds a count and a list of nested items, each with a position, an int active flag and an image
 * URL string. The outer and inner classes are plain mutable holders with no checks.
 */
package com.example.skuo.yuezhan.Entity.MenuIcon;

import java.util.List;

public class MenuIconEntity {


    /**
     * Nothing here keeps Count equal to the size of MenuIconItems; each is set on its own.
     */
    private int Count;
    /**
     * Null until set, and the getter returns the stored list itself, so changes made through it
     * show up in this object.
     */
    private List<MenuIconItemsBean> MenuIconItems;

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public List<MenuIconItemsBean> getMenuIconItems() {
        return MenuIconItems;
    }

    public void setMenuIconItems(List<MenuIconItemsBean> MenuIconItems) {
        this.MenuIconItems = MenuIconItems;
    }

    public static class MenuIconItemsBean {

        private int Position;
        /**
         * Typed int rather than boolean, so any int value can be stored here.
         */
        private int Active;
        private String ImgUrl;

        public int getPosition() {
            return Position;
        }

        public void setPosition(int Position) {
            this.Position = Position;
        }

        public int getActive() {
            return Active;
        }

        public void setActive(int Active) {
            this.Active = Active;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }
    }
}
