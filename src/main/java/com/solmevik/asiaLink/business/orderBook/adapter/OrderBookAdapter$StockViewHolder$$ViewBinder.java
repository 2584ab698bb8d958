/*
 * Binds the eight views of one order-book list row to the fields of a StockViewHolder, looking
 * each id up as a required view in source and casting it to the field's type. The holder's
 * constructor calls ButterKnife.bind, which reaches bind here, so the fields are filled before the
 * adapter writes to them. unbind nulls the same eight fields.
 */
package com.solmevik.asiaLink.business.orderBook.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;

public class OrderBookAdapter$StockViewHolder$$ViewBinder<T extends OrderBookAdapter.StockViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id, or a view whose type does not match its field, raises an error whose message
     * names the field from the quoted description.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.symbolName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.symbolName, "field 'symbolName'"), R.id.symbolName, "field 'symbolName'");
        target.exchangeCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.exchangeCode, "field 'exchangeCode'"), R.id.exchangeCode, "field 'exchangeCode'");
        target.symbolCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.symbolCode, "field 'symbolCode'"), R.id.symbolCode, "field 'symbolCode'");
        // price is cast to AppCompatTextView to match the holder's field, so the layout's view
        // with this id must be of that type.
        target.price = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'");
        target.quantity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.quantity, "field 'quantity'"), R.id.quantity, "field 'quantity'");
        target.status = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.status, "field 'status'"), R.id.status, "field 'status'");
        target.orderType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.orderType, "field 'orderType'"), R.id.orderType, "field 'orderType'");
        target.tradeDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tradeDate, "field 'tradeDate'"), R.id.tradeDate, "field 'tradeDate'");
    }

    public void unbind(T target) {
        target.symbolName = null;
        target.exchangeCode = null;
        target.symbolCode = null;
        target.price = null;
        target.quantity = null;
        target.status = null;
        target.orderType = null;
        target.tradeDate = null;
    }
}
