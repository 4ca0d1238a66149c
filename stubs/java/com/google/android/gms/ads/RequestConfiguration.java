/* Stand-in for Google Mobile Ads (not served here): no ad is ever served; every load reports no fill. */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration {
    public enum PublisherPrivacyPersonalizationState { DEFAULT, ENABLED, DISABLED }

    private final List<String> testDeviceIds;
    private final PublisherPrivacyPersonalizationState personalizationState;

    RequestConfiguration(List<String> testDeviceIds, PublisherPrivacyPersonalizationState state) {
        this.testDeviceIds = testDeviceIds;
        this.personalizationState = state;
    }

    public List<String> getTestDeviceIds() { return testDeviceIds; }
    public PublisherPrivacyPersonalizationState getPublisherPrivacyPersonalizationState() { return personalizationState; }

    public static class Builder {
        private List<String> testDeviceIds = new ArrayList<>();
        private PublisherPrivacyPersonalizationState state = PublisherPrivacyPersonalizationState.DEFAULT;

        public Builder setTestDeviceIds(List<String> ids) { testDeviceIds = ids == null ? new ArrayList<>() : new ArrayList<>(ids); return this; }
        public Builder setPublisherPrivacyPersonalizationState(PublisherPrivacyPersonalizationState s) { state = s; return this; }
        public RequestConfiguration build() { return new RequestConfiguration(testDeviceIds, state); }
    }
}
