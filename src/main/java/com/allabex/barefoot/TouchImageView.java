/*
 * Adds nothing to ImageView; its two-argument constructor is the one layout inflation calls.
 */
package com.allabex.barefoot;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of a content page, inflated from screen_slide_page.
 */
public class TouchImageView extends ImageView {

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
