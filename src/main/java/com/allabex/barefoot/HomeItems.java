/*
 * Plain holder that ListAdapter draws and DatabaseHandler.getAllContents returns. ScreenSlider
 * writes one back with flag "false" and a new progress, and tests read titles and progress from
 * it.
 */
package com.allabex.barefoot;

/**
 * One entry of the home list: its title, the flag "true" when it is the selected entry, and the
 * stored progress in percent.
 */
public class HomeItems {

	String title, flag;
	int progress;

	public HomeItems() {
	}

	public HomeItems(String title, String flag, int progress) {
		this.title = title;
		this.flag = flag;
		this.progress = progress;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

}
