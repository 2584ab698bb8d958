/*
 * Binds the five views of a search-result row to the ProSearchAdapter.ViewHolder fields and clears
 * them again; bind runs from the holder's constructor through ButterKnife.bind, and unbind drops
 * the references.
 */
package com.solmevik.asiaLink.business.market.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;

public class ProSearchAdapter$ViewHolder$$ViewBinder<T extends ProSearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each view is required: if the layout lacks the id, findRequiredView fails with an error
        // naming the field given in the quoted text, and castView converts the view to the field's
        // declared type.
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.code, "field 'code'");
        target.code = finder.castView(view, R.id.code, "field 'code'");
        view = finder.findRequiredView(source, R.id.addFav, "field 'addFav'");
        target.addFav = finder.castView(view, R.id.addFav, "field 'addFav'");
        view = finder.findRequiredView(source, R.id.addFavBn, "field 'addFavBn'");
        target.addFavBn = finder.castView(view, R.id.addFavBn, "field 'addFavBn'");
        view = finder.findRequiredView(source, R.id.exchangeCode, "field 'exchangeCode'");
        target.exchangeCode = finder.castView(view, R.id.exchangeCode, "field 'exchangeCode'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the holder stop referencing the row's views.
        target.name = null;
        target.code = null;
        target.addFav = null;
        target.addFavBn = null;
        target.exchangeCode = null;
    }
}
