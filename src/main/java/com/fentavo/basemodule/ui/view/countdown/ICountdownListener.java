/*
 * Callbacks fired when a countdown starts and when it ends.
 */
package com.fentavo.basemodule.ui.view.countdown;

/**
 * @des 倒计时回调
 */
public interface ICountdownListener {

    void start();

    void end();
}
