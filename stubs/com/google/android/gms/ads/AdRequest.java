// Stand-in for Google Mobile Ads' AdRequest (not served by the registries here): an empty request that no ad service receives.
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
