/*
 * TextView that runs a countdown: start notifies the listener, then ticks every second for
 * duration milliseconds, optionally writing the remaining seconds as text, and notifies the
 * listener again when time runs out.
 */
package com.fentavo.basemodule.ui.view.countdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * @des 倒计时控件
 */
public class CountDownTextView extends TextView {

    private long duration;//倒计时时长(毫秒)

    /**
     * When false, the text is left unchanged while the countdown runs.
     */
    private boolean showNumber;//是否显示剩余秒数

    private ICountdownListener countdownListener;

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void showNumber(boolean showNumber) {
        this.showNumber = showNumber;
    }

    public void setCountdownListener(ICountdownListener countdownListener) {
        this.countdownListener = countdownListener;
    }

    public void start() {
        if (countdownListener != null) {
            countdownListener.start();
        }
        new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (showNumber) {
                    // Rounds up to whole seconds: 4500 ms left shows 5 and 1 ms shows 1, so the
                    // text never reads 0 while ticking.
                    setText(String.valueOf((millisUntilFinished + 999) / 1000));
                }
            }

            @Override
            public void onFinish() {
                if (countdownListener != null) {
                    countdownListener.end();
                }
            }
        }.start();
    }
}
