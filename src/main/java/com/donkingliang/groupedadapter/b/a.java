/*
 * Immutable holder of two flags and a position: a() returns the position, b() the selected flag
 * and c() the expanded flag.
 */
package com.donkingliang.groupedadapter.b;

public class a {
    private boolean a;
    private boolean b;
    private int c;

    public a(boolean expanded, boolean selected, int position) {
        this.a = expanded;
        this.b = selected;
        this.c = position;
    }

    public int a() {
        return c;
    }

    public boolean b() {
        return b;
    }

    public boolean c() {
        return a;
    }
}
