/*
 * Shows each option string in the platform's one-line list row; it adds nothing to ArrayAdapter.
 */
package com.allabex.barefoot;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * The option list of the practice exam: one row per option text.
 */
public class SimpleAdapter extends ArrayAdapter<String> {

	public SimpleAdapter(Context context, ArrayList<String> options) {
		super(context, android.R.layout.simple_list_item_1, options);
	}

}
