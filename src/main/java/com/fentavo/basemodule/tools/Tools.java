/*
 * Shared constants: small named integers, one of which BeingPushPresenter passes to
 * CallBackObserver, and the extra key for a selected city's position.
 */
package com.fentavo.basemodule.tools;

public class Tools {
    public static final int INT_ZERO = 0;
    public static final int INT_ONE = 1;
    public static final int INT_TWO = 2;
    public static final int INT_THREE = 3;
    public static final int INT_FOUR = 4;

    /**
     * 选中城市位置
     */
    public static final String SELECT_POSITION = "selectPosition";
}
