/*
 * An EditText that remembers where its text and hint came from, so that reLoadLanguage can read
 * them again from resources after the app language changes. init takes the text and hint resource
 * ids from the layout attributes. The three setters keep the stored source in step with what is
 * shown. A plain string clears the stored text source, so a later reload leaves that text alone.
 * On reload a string id is used before an array entry, and the hint is handled on its own.
 */
package com.solmevik.asiaLink.common.widget.lang;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ArrayRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatEditText;

public class LangEditText extends AppCompatEditText implements LanguageChangableView {

    /**
     * String resource id for the text; only a value above 0 is reloaded.
     */
    private int textId;
    private int hintId;
    /**
     * String-array resource and index of the text; used on reload only while textId is 0.
     */
    private int arrResId;
    private int arrResIndex;

    public LangEditText(Context context) {
        super(context);
        init(context, null);
    }

    public LangEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LangEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        if(attrs != null){
            // 属性值形如 "@123456"，去掉首字符得到资源ID
            String textId = attrs.getAttributeValue(ANDROIDXML,"text");
            // A one-character value has nothing after the prefix, so it is skipped and textId
            // stays 0.
            if(textId != null && textId.length() >= 2){
                this.textId = LangUtil.string2int(textId.substring(1,textId.length()),0);
            }
            String hintId = attrs.getAttributeValue(ANDROIDXML,"hint");
            if(hintId != null && hintId.length() >= 2){
                this.hintId = LangUtil.string2int(hintId.substring(1,hintId.length()),0);
            }
        }
    }


    @Override
    public void setTextById(@StringRes int id) {
        textId = id;
        // setText(int) reads the string in the locale the resources have now.
        setText(id);
    }

    @Override
    public void setTextWithString(String text) {
        // Both sources are cleared, so reLoadLanguage will not replace a text the caller supplied.
        textId = 0;
        arrResId = 0;
        setText(text);
    }

    @Override
    public void setTextByArrayAndIndex(@ArrayRes int arrResId,@StringRes int index) {
        // textId is zeroed because reLoadLanguage checks it before the array pair.
        textId = 0;
        this.arrResId = arrResId;
        this.arrResIndex = index;
        setText(getContext().getResources().getStringArray(arrResId)[index]);
    }

    @Override
    public void reLoadLanguage() {
        try {
            if(textId > 0){
                setText(textId);
            }else if(arrResId > 0){
                setText(getContext().getResources().getStringArray(arrResId)[arrResIndex]);
            }
            if(hintId > 0) {
                setHint(hintId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
