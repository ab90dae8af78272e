package com.symenia.games.wordfinddeluxe;

/**
 * Manifest permission names.
 * <p>
 * <h3>Available resource values</h3>
 * <pre><code>
 * Manifest.permission
 * |____ C2D_MESSAGE : com.symenia.games.wordfinddeluxe.permission.C2D_MESSAGE
 * </code></pre>
 */
public final class Manifest {

	/**
	 * Permission names as string constants, so code does not retype the full name.
	 */
	public static final class permission {

        public static final String C2D_MESSAGE = "com.symenia.games.wordfinddeluxe.permission.C2D_MESSAGE";

	}

}
