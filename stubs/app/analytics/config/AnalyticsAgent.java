/*
 * Stand-in for the analytics agent (Flurry's FlurryAgent under a project name), whose service is
 * not served: only the builder members FlurryInitializer calls. Nothing is sent; building only
 * records the key the agent was started with.
 */
package app.analytics.config;

import android.content.Context;

public class AnalyticsAgent {
	private static String startedKey = null;

	/**
	 * The key of the last build, or null while the agent has not been started.
	 */
	public static String getStartedKey() {
		return startedKey;
	}

	/**
	 * Builder whose settings all return this, so calls can be chained. The settings change
	 * nothing, since no data is sent.
	 */
	public static class Builder {
		public Builder withDataSaleOptOut(boolean optOut) {
			return this;
		}

		public Builder withCaptureUncaughtExceptions(boolean capture) {
			return this;
		}

		public Builder withIncludeBackgroundSessionsInMetrics(boolean include) {
			return this;
		}

		public Builder withLogLevel(int logLevel) {
			return this;
		}

		public Builder withLogFlags(int logFlags) {
			return this;
		}

		public void build(Context context, String apiKey) {
			startedKey = apiKey;
		}
	}
}
