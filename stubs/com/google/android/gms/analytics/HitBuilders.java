// Stand-in for Google Analytics' HitBuilders (not served by the registries here): builds a hit's fields as a map.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

	public static class AppViewBuilder {
		public Map<String, String> build() {
			Map<String, String> hit = new HashMap<String, String>();
			// The key is "type" here, while the library's builder uses "&t".
			hit.put("type", "screenview");
			return hit;
		}
	}
}
