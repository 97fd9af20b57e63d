/*
 * Fills the whole page with a single centred label made in code; only its text differs from
 * DemoFragment1.
 */
package com.alledex.ejmproject.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alledex.ejmproject.base.BaseFragment;

/**
 * Page 2 of TabDemoActivity: a centred text.
 */
public class DemoFragment2 extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity is attached while onCreateView runs; the inflater and container are
        // not used.
        TextView textView = new TextView(getActivity());
        textView.setGravity(Gravity.CENTER);
        textView.setText("DemoFragment2");
        return textView;
    }
}
