/*
 * Checks the start screen's intro text, its web link and its button, which opens Agreement until
 * the user has agreed. Agreeing stores agree as true in the "key" preferences, starts Home and
 * finishes Agreement. From then on the same button goes straight to Home and finishes the start
 * screen.
 */
package com.allabex.barefoot;

import static com.allabex.barefoot.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	@Test
	public void startScreenShowsTheIntroAndOpensTheSiteAndTheAgreement() {
		MainActivity main = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
		assertTrue(text(main, R.id.text).startsWith("This App is created to help you PASS"));
		click(main, R.id.textView);
		assertEquals(Intent.ACTION_VIEW + " http://www.publisher.example", started(main));
		click(main, R.id.click);
		// Before agreement the button leads to Agreement, not Home.
		assertEquals(Agreement.class.getName(), started(main));
	}

	@Test
	public void acceptingTheAgreementOpensHomeNowAndFromTheStartScreenAfter() throws Exception {
		MainActivity main = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
		click(main, R.id.click);
		Agreement agreement = (Agreement) follow(main);
		assertTrue(text(agreement, R.id.text).startsWith("User Agreement"));
		click(agreement, R.id.check);
		SharedPreferences key = agreement.getSharedPreferences("key", 0);
		assertTrue(key.getBoolean("agree", false));
		assertEquals(Home.class.getName(), started(agreement));
		assertTrue(agreement.isFinishing());

		// The preference stored above stays within this test, so a second start screen sees it and
		// skips the agreement.
		MainActivity again = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
		click(again, R.id.click);
		assertEquals(Home.class.getName(), started(again));
		assertTrue(again.isFinishing());
	}

}
