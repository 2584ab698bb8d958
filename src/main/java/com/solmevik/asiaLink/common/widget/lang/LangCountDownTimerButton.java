/*
 * Countdown button that holds both a language-reloadable label and a timer state: a non-null timer
 * means a countdown is running, and while it runs reLoadLanguage leaves the text alone so
 * showRemaining owns it. The deadline is kept on the elapsedRealtime clock in endTime, so
 * detaching cancels only the ticking timer and reattaching restarts it with the time left. Text
 * ids read from the layout's text and hint attributes, or set through the LanguageChangableView
 * methods, are what reLoadLanguage reapplies when no idle text is set.
 */
package com.solmevik.asiaLink.common.widget.lang;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.annotation.ArrayRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatButton;

/**
 * 倒计时按钮（发送验证码）。
 * Idle it shows the text from setClickBeffor. setStartTimer disables it and shows the remaining
 * seconds with the text from setClickAfter: a text holding a format such as "%d" or "%s" gets the
 * seconds filled in, any other text is shown after the seconds ("59" + "s to resend"). When the
 * countdown ends or setStopEvent is called it is enabled again with the idle text.
 */
public class LangCountDownTimerButton extends AppCompatButton implements LanguageChangableView {

    private static final long DEFAULT_DURATION = 60 * 1000;
    private static final long INTERVAL = 1000;

    private int textId;
    private int hintId;
    /**
     * arrResId with arrResIndex names a string-array entry used as the label when textId is 0.
     */
    private int arrResId;
    private int arrResIndex;

    private String clickBeffor;
    private String clickAfter = "";
    private long duration = DEFAULT_DURATION;
    private long remaining;
    /**
     * Deadline on the elapsedRealtime clock, which counts deep sleep and ignores wall-clock
     * changes.
     */
    private long endTime;
    private CountDownTimer timer;

    public LangCountDownTimerButton(Context context) {
        super(context);
        init(context, null);
    }

    public LangCountDownTimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LangCountDownTimerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // 属性值形如 "@123456"，去掉首字符得到资源ID
            String textId = attrs.getAttributeValue(ANDROIDXML, "text");
            if (textId != null && textId.length() >= 2) {
                this.textId = LangUtil.string2int(textId.substring(1, textId.length()), 0);
            }
            String hintId = attrs.getAttributeValue(ANDROIDXML, "hint");
            if (hintId != null && hintId.length() >= 2) {
                this.hintId = LangUtil.string2int(hintId.substring(1, hintId.length()), 0);
            }
        }
    }

    /**
     * 设置未计时时显示的文字
     */
    public void setClickBeffor(String clickBeffor) {
        this.clickBeffor = clickBeffor;
        // During a countdown only the stored value changes; it appears when the countdown stops.
        if (timer == null) {
            setText(clickBeffor);
        }
    }

    /**
     * 设置计时中显示的文字
     */
    public void setClickAfter(String clickAfter) {
        this.clickAfter = clickAfter == null ? "" : clickAfter;
        if (timer != null) {
            showRemaining();
        }
    }

    /**
     * 设置倒计时时长（毫秒）
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * 开始倒计时，计时中按钮不可点击
     */
    public void setStartTimer() {
        if (timer != null) {
            timer.cancel();
        }
        setEnabled(false);
        // Whole seconds rounded down: 60000 ms gives 60, 1500 ms gives 1.
        remaining = duration / INTERVAL;
        showRemaining();
        endTime = SystemClock.elapsedRealtime() + duration;
        startCountDown(duration);
    }

    private void startCountDown(long millis) {
        timer = new CountDownTimer(millis, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so a 60 s countdown reads 60, 59, ... 1.
                remaining = (millisUntilFinished + INTERVAL - 1) / INTERVAL;
                showRemaining();
            }

            @Override
            public void onFinish() {
                // Ends through setStopEvent, which clears timer and restores the idle text.
                setStopEvent();
            }
        };
        timer.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // timer is still set after a detach, since onDetachedFromWindow cancels it without
        // clearing it; e.g. detached with 40 s left and reattached 15 s later, left is 25000 ms
        // and the display resumes at 25.
        if (timer != null) {
            timer.cancel();
            long left = endTime - SystemClock.elapsedRealtime();
            if (left > 0) {
                remaining = (left + INTERVAL - 1) / INTERVAL;
                showRemaining();
                startCountDown(left);
            } else {
                // The deadline passed while detached, so the button is reset at once.
                setStopEvent();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 停止倒计时，恢复未计时文字并可点击
     */
    public void setStopEvent() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setEnabled(true);
        // Without an idle text, reLoadLanguage restores the label from textId or the string array;
        // timer is already null here, so its guard lets it through.
        if (clickBeffor != null) {
            setText(clickBeffor);
        } else {
            reLoadLanguage();
        }
    }

    private void showRemaining() {
        // E.g. "%ds" shows "59s" and "s" also shows "59s"; remaining is a long, so the format must
        // accept one, as %d and %s do.
        if (clickAfter.contains("%")) {
            setText(String.format(clickAfter, remaining));
        } else {
            setText(remaining + clickAfter);
        }
    }

    @Override
    public void setTextById(@StringRes int id) {
        textId = id;
        setText(id);
    }

    @Override
    public void setTextWithString(String text) {
        // Clearing the ids stops reLoadLanguage from replacing this literal text later.
        textId = 0;
        arrResId = 0;
        setText(text);
    }

    @Override
    public void setTextByArrayAndIndex(@ArrayRes int arrResId, @StringRes int index) {
        textId = 0;
        this.arrResId = arrResId;
        this.arrResIndex = index;
        setText(getContext().getResources().getStringArray(arrResId)[index]);
    }

    @Override
    public void reLoadLanguage() {
        // 计时中或已设置未计时文字时，由 setClickBeffor/setClickAfter 控制显示
        if (timer != null || clickBeffor != null) {
            return;
        }
        // Resource lookup errors, such as an index past the end of the array, are printed and
        // skipped instead of thrown.
        try {
            if (textId > 0) {
                setText(textId);
            } else if (arrResId > 0) {
                setText(getContext().getResources().getStringArray(arrResId)[arrResIndex]);
            }
            if (hintId > 0) {
                setHint(hintId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
