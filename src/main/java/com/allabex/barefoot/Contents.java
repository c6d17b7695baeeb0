/*
 * Carries a heading and description pair that DatabaseAccess.getContents fills from a cursor and
 * ScreenSlider turns into pages.
 */
package com.allabex.barefoot;

/**
 * One row of the "contents" table of the exams database. A non-empty heading starts a section.
 */
public class Contents {

	String heading, description;

	public Contents(String heading, String description) {
		this.heading = heading;
		this.description = description;
	}

	public String getHeading() {
		return heading;
	}

	public String getDescription() {
		return description;
	}

}
