/*
 * Binds each HomeItems to the home_item layout: title text, a progress bar and a percent label,
 * the last two from the same progress value.
 */
package com.allabex.barefoot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

/**
 * Home's list: one row per entry with its title and stored progress. The entry flagged "true" is
 * highlighted.
 */
public class ListAdapter extends ArrayAdapter<HomeItems> {

	public ListAdapter(Context context, List<HomeItems> items) {
		super(context, R.layout.home_item, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when the list offers one; every field below is set again, so
		// nothing from the row's previous item survives.
		if (convertView == null)
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.home_item, parent, false);
		HomeItems item = getItem(position);
		((TextView) convertView.findViewById(R.id.title)).setText(item.getTitle());
		((ProgressBar) convertView.findViewById(R.id.progress)).setProgress(item.getProgress());
		((TextView) convertView.findViewById(R.id.perc)).setText(item.getProgress() + "%");
		// Any flag other than exactly "true", null included, gives colour 0, transparent, which
		// also clears a highlight left on a recycled row.
		convertView.setBackgroundColor("true".equals(item.getFlag()) ? 0xFFC8E6C9 : 0);
		return convertView;
	}

}
