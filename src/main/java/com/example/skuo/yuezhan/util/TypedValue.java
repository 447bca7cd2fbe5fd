/*
 * Holds an integer code and an optional payload; the one-argument constructor leaves data null.
 */
package com.example.skuo.yuezhan.util;

public class TypedValue<T> {
  private int code;
  private T data;

  public TypedValue(int code) {
    this.code = code;
  }

  public TypedValue(int code, T data) {
    this.code = code;
    this.data = data;
  }

  public int getCode() {
    return code;
  }

  public T getData() {
    return data;
  }
}
