/*
 * Shows the pop-up layout for three seconds, then opens PracticeExam and finishes itself so Back
 * from the exam does not return to the pop-up.
 */
package com.allabex.barefoot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class PopUp extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popop_up);
		
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				Intent intent = new Intent(PopUp.this, PracticeExam.class);
				startActivity(intent);
				finish();
			}
		}, 3000);
	}

}
