/*
 * Shows the app's introduction and routes the user onward: to Home if the agreement was already
 * accepted, otherwise to Agreement. Acceptance is the boolean "agree" in the "key" preferences
 * that Agreement writes. A separate text view opens the publisher's website in a browser.
 */
package com.allabex.barefoot;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MainActivity extends Activity {

	/**
	 * Read once in onCreate; acceptance made later in Agreement does not update it, but Agreement
	 * starts Home itself.
	 */
	boolean agree;
	SharedPreferences pref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		pref = getSharedPreferences("key", 0);
		// A missing key means not agreed; when the key exists, getBoolean returns the stored value
		// and the default true is not used.
		if (pref.contains("agree"))
			agree = pref.getBoolean("agree", true);
		else
			agree = false;
		TextView text = (TextView) findViewById(R.id.text);
		TextView textView = (TextView) findViewById(R.id.textView);
		LinearLayout click = (LinearLayout) findViewById(R.id.click);
		// The introduction is a fixed string built in code rather than read from a string
		// resource.
		String s = "This App is created to help you PASS the Acupuncture Licensing Exam: in the USA: the CALE: California Acupuncture Licensing Exam and the National Exam; as well as licensing exams in Canada, Europe and other countries. Although exam format may be different in each country, the TCM concepts in acupuncture, herbs, foundation, diagnosis and formulas are the same."
				+ "\n\n"
				+ "If you can score 75% on the practice exam within 90 minutes, you have mastered the knowledge and skills to pass the exam."
				+ "\n\n"
				+ "This app is designed to highlight key points that may appear on the exams and also summarize points that are not explicitly explained in text books. For example, the sequence of channels & points starting from the center line at the front: Ren17, Kid23, ST17, PC1, SP18, GB23, GB22; Asthma: deficiency case use UB13, excess case use Ding Chuan; the 2 extra meridians that cross point GB20 are Yang Qiao and Yang Wei; the common herbs in Wu Ling San and Zhu Ling Tang are Fu Ling, Zhu Ling and Ze Xie; Yang Ming Channel vs. Yang Ming Fu Organ disease: the key differentiating point is that Yang Ming Fu Organ disease has constipation because heat binds with stools and Yang Ming Channel disease doesn’t."
				+ "\n\n"
				+ "Basically we turn your smart phone into an electronic flash card device to make it possible for you to study for the Acupuncture Licensing Exams whenever and wherever you like. \nLots of materials are FREE (about 30% of each category is FREE) and you can also purchase the full version whenever you see the value of this app. Donation is appreciated and will be used towards growing organic herbs for Acupuncture and TCM practitioners."
				+ "\n\n"
				+ "This app can minimize your studying time and increase your chance of PASSING the Acupuncture Licensing Exams. \nWe welcome feedback, so we can further improve this app for you. "

				+ "\n\n" + "Best wishes and Good Luck on your exam!";
		text.setText(s);

		textView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// ACTION_VIEW with an http URI lets the system choose a browser; if none can
				// handle it, startActivity throws ActivityNotFoundException.
				Uri uri = Uri.parse("http://www.publisher.example");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});

		click.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Home replaces this screen through finish(), while Agreement opens on top of it
				// so Back from Agreement returns here.
				if (agree) {
					Intent i = new Intent(MainActivity.this, Home.class);
					startActivity(i);
					finish();
				} else {
					Intent i = new Intent(MainActivity.this, Agreement.class);
					startActivity(i);
				}

			}
		});

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

}
