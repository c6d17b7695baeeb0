/*
 * Checks the buy flow against the AppStore class in the stubs folder, which refuses a purchase
 * unless payNextPurchase was called first. The refused try leaves no preference and keeps the
 * screen open; the paid one stores full_purr and finishes. Home, taken through stopping and
 * restarting as when the user returns to it, then hides its purchase button. A section then opens
 * all six pages instead of two.
 */
package com.allabex.barefoot;

import static com.allabex.barefoot.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import store.AppStore;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

	@Test
	public void anUnpaidAnswerStoresNothingAndAPaidOneUnlocksTheSections() throws Exception {
		ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
		Home home = controller.get();
		assertTrue(shows(home, R.id.purchasefull));
		click(home, R.id.purchasefull);
		PurchaseActivity purchase = (PurchaseActivity) follow(home);

		click(purchase, R.id.buy);
		assertEquals("The purchase did not go through.", text(purchase, R.id.status));
		assertFalse(purchase.getSharedPreferences("acup_exam", 0).contains("full_purr"));
		assertFalse(purchase.isFinishing());

		AppStore.payNextPurchase();
		click(purchase, R.id.buy);
		assertTrue(purchase.getSharedPreferences("acup_exam", 0).getBoolean("full_purr", false));
		assertTrue(purchase.isFinishing());

		// Walks Home through the lifecycle of being returned to, so it reads the purchase state
		// again.
		controller.pause().stop().restart().resume();
		assertFalse(shows(home, R.id.purchasefull));
		tapRow(home, R.id.list1, 2);
		ScreenSlider slider = (ScreenSlider) follow(home);
		assertEquals(6, ((ViewPager) slider.findViewById(R.id.pager)).getAdapter().getCount());
	}

}
