/*
 * Gives the keys under which FloatSDK keeps separate show flags and positions.
 */
package com.syvolin.xybuytool.Float;

/**
 * 悬浮项
 */
public enum DataEnum {
    FIRST,
    SECOND
}
