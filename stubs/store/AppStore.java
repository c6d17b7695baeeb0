package store;

/**
 * Stand-in for the app store's billing service, which cannot run here. Every purchase is answered
 * unpaid; only a test's own call to payNextPurchase() makes the next answer paid.
 */
public final class AppStore {

	private static boolean payNext;

	public static void payNextPurchase() {
		payNext = true;
	}

	/**
	 * Asks the store for the product. True only when it is paid.
	 */
	public static boolean purchase(String product) {
		boolean paid = payNext;
		payNext = false;
		return paid;
	}

}
