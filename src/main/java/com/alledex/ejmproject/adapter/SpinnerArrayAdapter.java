/*
 * Wraps ArrayAdapter so a spinner's closed view and its dropdown rows get a configurable
 * horizontal gravity, centred by default. Both overrides let ArrayAdapter build or recycle the
 * view first, then look up the TextView with id android.R.id.text1 and adjust it, so the layout
 * resource given to the constructor must contain a TextView with that id. The closed view also
 * gets the bg_spinner drawable as its background; dropdown rows get only the gravity.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alledex.ejmproject.MyApplication;
import com.alledex.ejmproject.R;

import java.util.List;

/**
 * <p>
 * spinner  Adapter
 * </p>
 */

public class SpinnerArrayAdapter<T> extends ArrayAdapter {


    /**
     * Horizontal alignment of the closed spinner text; CENTER_VERTICAL is always OR-ed in when it
     * is applied, so setMenuGravity(Gravity.START) yields START|CENTER_VERTICAL.
     */
    private int menuGravity = Gravity.CENTER;
    private int itemGravity = Gravity.CENTER;

    public SpinnerArrayAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List objects) {
        super(context, resource, objects);
    }

    public int getMenuGravity() {
        return menuGravity;
    }

    /**
     * Takes effect the next time getView runs; views already on screen keep their old gravity
     * until they are rebound.
     */
    public void setMenuGravity(int menuGravity) {
        this.menuGravity = menuGravity;
    }

    public int getItemGravity() {
        return itemGravity;
    }

    /**
     * Same rule for dropdown rows: the new value is used only when getDropDownView next runs.
     */
    public void setItemGravity(int itemGravity) {
        this.itemGravity = itemGravity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return setMenuView(super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return setDropDown(super.getDropDownView(position, convertView, parent));
    }

    private View setMenuView(View view) {
        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        // The background drawable is loaded through the application context from MyApplication,
        // not the adapter's own context, and is reapplied on every getView call.
        textView.setBackground(ContextCompat.getDrawable(MyApplication.context(), R.drawable.bg_spinner));
        textView.setGravity(menuGravity | Gravity.CENTER_VERTICAL);
        return view;
    }

    private View setDropDown(View view) {
        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        // Dropdown rows get the item gravity with vertical centring, but no background is set on
        // them.
        textView.setGravity(itemGravity | Gravity.CENTER_VERTICAL);
        return view;
    }

}
