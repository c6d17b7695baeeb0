/*
 * Shows the purchase screen and turns each tap on buy into one store request.
 */
package com.allabex.barefoot;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import store.AppStore;

/**
 * Buys the full version from the store. A paid answer stores "full_purr" in the "acup_exam"
 * preferences file, which Home and ScreenSlider read.
 */
public class PurchaseActivity extends Activity {

	TextView buy, status;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.purchase);
		buy = (TextView) findViewById(R.id.buy);
		status = (TextView) findViewById(R.id.status);

		buy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// An unpaid answer leaves the preference untouched and keeps the screen open for
				// another try; only a paid one stores the flag and closes.
				if (AppStore.purchase("full_version")) {
					SharedPreferences.Editor editor = getSharedPreferences("acup_exam", 0).edit();
					editor.putBoolean("full_purr", true);
					// commit writes synchronously, so the flag is saved before finish() hands back
					// to Home, which PurchaseTest shows reading it when Home is resumed.
					editor.commit();
					finish();
				} else {
					status.setText("The purchase did not go through.");
				}
			}
		});
	}

}
