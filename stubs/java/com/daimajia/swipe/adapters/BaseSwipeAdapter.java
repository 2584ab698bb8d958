/*
 * A small stand-in for the daimajia AndroidSwipeLayout library, written from this app's calls.
 */
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A ListAdapter whose rows are made by generateView when no view can be reused and are filled by
 * fillValues every time. Rows are not swiped in this stand-in; getSwipeLayoutResourceId names the
 * swipe part of a row, as subclasses declare it.
 */
public abstract class BaseSwipeAdapter extends BaseAdapter {

    /**
     * @return the id of the swipe layout inside the row at position
     */
    public abstract int getSwipeLayoutResourceId(int position);

    /**
     * Makes a new row view; its values are filled afterwards by fillValues.
     */
    public abstract View generateView(int position, ViewGroup parent);

    /**
     * Fills a new or reused row view with the values for position.
     */
    public abstract void fillValues(int position, View convertView);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = generateView(position, parent);
        }
        fillValues(position, v);
        return v;
    }
}
