/*
 * A plain list dialog: tapping a row dismisses it, then reports that row, passing 0 for both other
 * levels.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Stand-in for the pickerview library's options picker: a dialog listing the options; tapping one
 * closes it and reports that row to the listener.
 */
public class OptionsPickerView<T> extends Dialog {
    private final ListView listView;

    public OptionsPickerView(Context context, final OnOptionsSelectListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        listView = new ListView(context);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                listener.onOptionsSelect(position, 0, 0, view);
            }
        });
        setContentView(listView);
    }

    public void setPicker(List<T> options) {
        listView.setAdapter(new ArrayAdapter<T>(getContext(), android.R.layout.simple_list_item_1, options));
    }
}
