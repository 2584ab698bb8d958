package com.solmevik.asiaLink.common.api;

/**
 * 网络请求回调
 */
public class OnResultListener<T> {

    /**
     * 请求开始
     */
    public void onStart() {
    }

    /**
     * 请求结束
     */
    public void onFinish() {
    }

    /**
     * 返回结果为string, 不确定其它Object
     * @param result
     */
    public void onSuccess(String result) {
    }

    /**
     * 返回结果为Model
     * @param result
     */
    public void onSuccess(T result) {
    }

    /**
     * 请求失败
     * @param errorMsg
     */
    public void onFailure(String errorMsg) {
    }

    /**
     * cache的string转成Model,然后通过回调告诉类
     * @param resultModel
     * @param errorMsg
     */
    public void onFailure(T resultModel, String errorMsg) {
    }

    /**
     * 请求失败, 带缓存字符串
     * @param cache
     * @param errorMsg
     */
    public void onFailure(String cache, String errorMsg) {
    }


    /**
     * 表示拿到了缓存,并返回true,那么会终止请求的发送
     *
     * @param cache
     * @return false表示继续发送请求, true表示终止
     */
    public boolean onCache(String cache) {
        return false;
    }



    /**
     * 表示拿到了缓存,并返回true,那么会终止请求的发送
     *
     * @param cacheModel
     * @return false表示继续发送请求, true表示终止
     */
    public boolean onCache(T cacheModel) {
        return false;
    }
}
