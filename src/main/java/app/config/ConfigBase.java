package app.config;

import java.util.Map;

/**
 * Holds an enabled flag and a map of key/value parameters.
 *
 */
public abstract class ConfigBase {
	protected boolean enabled;
	protected Map<String, String> params;

	/**
	 * Gets the map containing the key/value parameters.
	 */
	public Map<String, String> getParams() {
		// Returns the stored map itself, so a caller's changes alter this config.
		return params;
	}

	/**
	 * Determines if this configuration is enabled or not.
	 */
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public boolean equals(Object another) {
		if (this == another)
			return true;
		// Fields are only compared when the other object has this object's runtime class.
		if (another == null || getClass() != another.getClass())
			return false;

		ConfigBase that = (ConfigBase) another;
		// Equal when the enabled flags match and the params are equal or both null.
		return (enabled != that.isEnabled() ? false :
				(params != null ? params.equals(that.getParams()) : that.getParams() == null));
	}

	@Override
	public int hashCode() {
		// Uses the same two fields as equals, so equal objects hash alike. For example, enabled
		// with null params gives 31.
		int result = enabled ? 1 : 0;
		result = 31 * result + (params != null ? params.hashCode() : 0);
		return result;
	}
}
