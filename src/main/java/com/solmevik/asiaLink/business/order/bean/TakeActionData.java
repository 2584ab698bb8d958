/*
 * Holds the JSON passed with a TakeAction call: an action name plus a nested data object.
 */
package com.solmevik.asiaLink.business.order.bean;

/**
 * js 调用 TakeAction 传入的数据 {"action":"openurl","data":{"url":""}}
 */
public class TakeActionData {

    private String action;
    private ActionData data;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public ActionData getData() {
        return data;
    }

    public void setData(ActionData data) {
        this.data = data;
    }

    /**
     * Maps the JSON's inner data object, whose only field is url.
     */
    public static class ActionData {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
