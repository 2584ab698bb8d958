/*
 * Status panel for a list: setErrorType switches it between a spinner, a message, and hidden, and
 * records the state that onClick checks before passing taps on. Every constructor runs init, which
 * adds the two child views and starts in the loading state. Default messages are picked from the
 * resource locale in English, simplified or traditional Chinese, while setNoDataContent and
 * setErrorMessage change the text without changing the state.
 */
package com.solmevik.asiaLink.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * 列表状态布局：网络错误、加载中、无数据、隐藏。
 * The progress bar and the message text are built in code. Taps reach the listener set by
 * setOnLayoutClickListener only in the error and no-data states, so a retry is not sent twice
 * while loading.
 */
public class AppEmptyLayout extends LinearLayout implements View.OnClickListener {

    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;

    private ProgressBar mLoading;
    private TextView mMessage;
    private OnClickListener mListener;
    private int mErrorState = NETWORK_LOADING;
    private String mNoDataContent = "";

    public AppEmptyLayout(Context context) {
        super(context);
        init(context);
    }

    public AppEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AppEmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Being clickable, the layout consumes touches so they do not reach views underneath, and
        // every tap arrives in onClick for filtering.
        setClickable(true);
        super.setOnClickListener(this);

        mLoading = new ProgressBar(context);
        addView(mLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mMessage = new TextView(context);
        mMessage.setGravity(Gravity.CENTER);
        mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 16 dp converted to pixels for the current screen density, e.g. 32 px at density 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        mMessage.setPadding(padding, padding, padding, padding);
        addView(mMessage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // 初始为加载状态，但保留布局中设置的可见性
        int visibility = getVisibility();
        // setErrorType(NETWORK_LOADING) forces VISIBLE, so the value read from the layout
        // attributes is saved before and written back after.
        setErrorType(NETWORK_LOADING);
        setVisibility(visibility);
    }

    /**
     * 设置状态：1 网络错误，2 加载中，3 无数据，4 隐藏
     */
    public void setErrorType(int type) {
        // The state is stored before the switch, so an unknown type is kept as is, hides the
        // layout like HIDE_LAYOUT, and makes onClick ignore taps.
        mErrorState = type;
        switch (type) {
            case NETWORK_ERROR:
                setVisibility(View.VISIBLE);
                mLoading.setVisibility(View.GONE);
                mMessage.setVisibility(View.VISIBLE);
                mMessage.setText(localText("Network error, tap to retry",
                        "网络错误，点击重试", "網絡錯誤，點擊重試"));
                break;
            case NETWORK_LOADING:
                setVisibility(View.VISIBLE);
                mLoading.setVisibility(View.VISIBLE);
                mMessage.setVisibility(View.GONE);
                break;
            case NODATA:
                setVisibility(View.VISIBLE);
                mLoading.setVisibility(View.GONE);
                mMessage.setVisibility(View.VISIBLE);
                // An empty custom text falls back to the localized default.
                mMessage.setText(mNoDataContent.length() > 0 ? mNoDataContent
                        : localText("No data", "暂无数据", "暫無數據"));
                break;
            case HIDE_LAYOUT:
            default:
                setVisibility(View.GONE);
                break;
        }
    }

    public int getErrorState() {
        return mErrorState;
    }

    /**
     * 替换当前显示的提示文字，下次 setErrorType 时恢复该状态的默认文字
     */
    public void setErrorMessage(String msg) {
        mMessage.setText(msg);
    }

    /**
     * 无数据状态的提示文字
     */
    public void setNoDataContent(String noDataContent) {
        // Null counts as empty, which brings back the default text; when NODATA is already
        // showing, the text is redrawn at once.
        mNoDataContent = noDataContent == null ? "" : noDataContent;
        if (mErrorState == NODATA) {
            setErrorType(NODATA);
        }
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null && (mErrorState == NETWORK_ERROR || mErrorState == NODATA)) {
            mListener.onClick(v);
        }
    }

    // Default texts follow the language the resources are currently switched to.
    private String localText(String en, String sc, String tc) {
        Locale locale = getResources().getConfiguration().locale;
        if (!"zh".equals(locale.getLanguage())) {
            return en;
        }
        String country = locale.getCountry();
        // For example zh-TW gives tc, zh-CN or plain zh gives sc, and any other language gives en.
        return "TW".equals(country) || "HK".equals(country) || "MO".equals(country) ? tc : sc;
    }
}
