/*
 * A small stand-in for the daimajia AndroidSwipeLayout library, written from this app's calls.
 */
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose rows hold a swipe layout. Rows are not swiped in this stand-in;
 * subclasses name the swipe part of a row through getSwipeLayoutResourceId.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * @return the id of the swipe layout inside the row at position
     */
    public abstract int getSwipeLayoutResourceId(int position);
}
