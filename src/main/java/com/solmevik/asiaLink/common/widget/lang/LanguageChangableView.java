package com.solmevik.asiaLink.common.widget.lang;

import androidx.annotation.ArrayRes;
import androidx.annotation.StringRes;

/**
 * 多语言切换
 */
public interface LanguageChangableView {

    String ANDROIDXML = "http://schemas.android.com/apk/res/android";

    /**
     * 切换多语言
     */
    void reLoadLanguage();

    /**
     * 设置文本ID
     * @param id R.string类型的资源ID
     */
    void setTextById(@StringRes int id);

    /**
     * 设置文本
     * @param text 文本内容
     */
    void setTextWithString(String text);

    /**
     * 设置文本，通过资源文件的数组格式
     * @param arrResId 数据索引，是R.array类型的数组成员变量索引
     * @param index 数组中的下标
     */
    void setTextByArrayAndIndex(@ArrayRes int arrResId, @StringRes int index);
}
