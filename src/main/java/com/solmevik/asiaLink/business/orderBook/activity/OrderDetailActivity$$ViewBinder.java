/*
 * Binds the views of the order-detail screen to fields of an OrderDetailActivity target. Each id
 * is looked up in source as a required view, cast to the field's type and stored on the target.
 * The cancel, change and refresh containers also get click handlers that all forward to
 * target.onViewClicked. unbind nulls every field that bind sets, so bind must run once the layout
 * is on screen and before the activity reads these fields, and unbind must run after their last
 * use.
 */
package com.solmevik.asiaLink.business.orderBook.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solmevik.asiaLink.R;

/**
 * OrderDetailActivity viewbinder.
 */

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * target is final so the anonymous click listeners below can capture it. The quoted
     * description passed to findRequiredView and castView names the field in the error raised when
     * an id is missing from source or its view has the wrong type. Assignments run in order, so a
     * failure part way leaves the earlier fields set and the later ones null.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.toolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'"), R.id.toolbarTitle, "field 'toolbarTitle'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.orderNo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.orderNo, "field 'orderNo'"), R.id.orderNo, "field 'orderNo'");
        target.side = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.side, "field 'side'"), R.id.side, "field 'side'");
        target.symbolName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.symbolName, "field 'symbolName'"), R.id.symbolName, "field 'symbolName'");
        target.price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'");
        target.quantity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.quantity, "field 'quantity'"), R.id.quantity, "field 'quantity'");
        target.status = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.status, "field 'status'"), R.id.status, "field 'status'");
        target.price2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.price2, "field 'price2'"), R.id.price2, "field 'price2'");
        target.fillQty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fillQty, "field 'fillQty'"), R.id.fillQty, "field 'fillQty'");
        target.tradeDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tradeDate, "field 'tradeDate'"), R.id.tradeDate, "field 'tradeDate'");
        target.remark = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.remark, "field 'remark'"), R.id.remark, "field 'remark'");
        // readjustBn is only stored as a field. Unlike the three containers that follow, it gets
        // no click listener from this binder.
        target.readjustBn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.readjustBn, "field 'readjustBn'"), R.id.readjustBn, "field 'readjustBn'");
        // The lookup is kept in a local so that one View gets both the field assignment and the
        // listener. The description names the method as well, so a missing id reports both uses.
        View view = (View) finder.findRequiredView(source, R.id.cancelBn, "field 'cancelBn' and method 'onViewClicked'");
        target.cancelBn = (LinearLayout) finder.castView(view, R.id.cancelBn, "field 'cancelBn'");
        // ButterKnife's debouncing listener drops further clicks until the main thread has handled
        // its next posted message. A quick double tap therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // The clicked view p0 is passed through unchanged, which is what lets one handler
                // serve cancel, change and refresh alike.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.changeBn, "field 'changeBn' and method 'onViewClicked'");
        target.changeBn = (LinearLayout) finder.castView(view, R.id.changeBn, "field 'changeBn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.refreshBn, "field 'refreshBn' and method 'onViewClicked'");
        target.refreshBn = (LinearLayout) finder.castView(view, R.id.refreshBn, "field 'refreshBn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining order attributes come in pairs that share a stem: a TextView for the value
        // and a LinearLayout named with a Mess suffix. The pair is bound as two separate fields.
        target.typeView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.typeView, "field 'typeView'"), R.id.typeView, "field 'typeView'");
        target.tifView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tifView, "field 'tifView'"), R.id.tifView, "field 'tifView'");
        target.stopPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.stopPrice, "field 'stopPrice'"), R.id.stopPrice, "field 'stopPrice'");
        target.typeMess = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.typeMess, "field 'typeMess'"), R.id.typeMess, "field 'typeMess'");
        target.tifMess = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tifMess, "field 'tifMess'"), R.id.tifMess, "field 'tifMess'");
        target.stopPriceMess = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.stopPriceMess, "field 'stopPriceMess'"), R.id.stopPriceMess, "field 'stopPriceMess'");
        target.openClose = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.openClose, "field 'openClose'"), R.id.openClose, "field 'openClose'");
        target.openCloseMess = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.openCloseMess, "field 'openCloseMess'"), R.id.openCloseMess, "field 'openCloseMess'");
        target.principal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.principal, "field 'principal'"), R.id.principal, "field 'principal'"); // P/A
        target.principalMess = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.principalMess, "field 'principalMess'"), R.id.principalMess, "field 'principalMess'");
        target.ahft = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ahft, "field 'ahft'"), R.id.ahft, "field 'ahft'"); // A 触发
        target.ahftMess = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ahftMess, "field 'ahftMess'"), R.id.ahftMess, "field 'ahftMess'");
        target.bcanView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bcanView, "field 'bcanView'"), R.id.bcanView, "field 'bcanView'"); // B 取消
        target.bcanMess = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bcanMess, "field 'bcanMess'"), R.id.bcanMess, "field 'bcanMess'");
    }

    /**
     * Only the activity's references are cleared here. The click listeners set in bind stay
     * attached to their views and still hold the target through their closures.
     */
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.toolbar = null;
        target.orderNo = null;
        target.side = null;
        target.symbolName = null;
        target.price = null;
        target.quantity = null;
        target.status = null;
        target.price2 = null;
        target.fillQty = null;
        target.tradeDate = null;
        target.remark = null;
        target.readjustBn = null;
        target.cancelBn = null;
        target.changeBn = null;
        target.refreshBn = null;
        target.typeView = null;
        target.tifView = null;
        target.stopPrice = null;
        target.typeMess = null;
        target.tifMess = null;
        target.stopPriceMess = null;
        target.openClose = null;
        target.openCloseMess = null;
        target.principal = null;
        target.principalMess = null;
        target.ahft = null;
        target.ahftMess = null;
        target.bcanView = null;
        target.bcanMess = null;
    }
}
