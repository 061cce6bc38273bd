/*
 * Building this object starts Flurry analytics with the API key from string resources. Crash
 * capture, background-session metrics, verbose logging and all performance metrics are turned on.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.card.game.belrato.offline.R;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;


public class FlurryInitializer {
	public FlurryInitializer(Context context) {
		String apiKey = context.getResources().getString(R.string.flurry_api_key);
		new FlurryAgent.Builder()
				.withDataSaleOptOut(false)
				.withCaptureUncaughtExceptions(true)
				.withIncludeBackgroundSessionsInMetrics(true)
				.withLogLevel(Log.VERBOSE)
				.withPerformanceMetrics(FlurryPerformance.ALL)
				.build(context, apiKey);
	}
}
