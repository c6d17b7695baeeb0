/*
 * Supplies ViewPager pages, one per heading, each inflated from screen_slide_page with the heading
 * as plain text and the matching Descr entry rendered from HTML. Descr must have an entry for
 * every heading position. instantiateItem adds the page to the container and returns the page view
 * itself as its key, which is why isViewFromObject compares by identity and destroyItem removes
 * that same view.
 */
package com.allabex.barefoot;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ScreenSlideAdapter extends PagerAdapter {

	List<Contents> contentList;
	ArrayList<Integer> CountList;
	ArrayList<String> HeadingList, Descr;
	private Context mContext;

	public ScreenSlideAdapter(Context mContext, ArrayList<String> HeadingList,
			ArrayList<String> Descr) {
		this.mContext = mContext;
		this.HeadingList = HeadingList;
		this.Descr = Descr;
	}

	@Override
	public int getCount() {
		// The page count follows HeadingList alone.
		return HeadingList.size();
	}

	@Override
	public Object instantiateItem(ViewGroup collection, int position) {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		ViewGroup layout = (ViewGroup) inflater.inflate(
				R.layout.screen_slide_page, collection, false);
		TextView heading = (TextView) layout.findViewById(R.id.heading);
		TextView descr = (TextView) layout.findViewById(R.id.description);
		TouchImageView img = (TouchImageView) layout.findViewById(R.id.img);
		heading.setText(HeadingList.get(position));
		descr.setText(Html.fromHtml(Descr.get(position)));
		collection.addView(layout);
		return layout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup collection, int position, Object view) {
		collection.removeView((View) view);

	}

}
