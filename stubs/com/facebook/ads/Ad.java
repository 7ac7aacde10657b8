/*
 * Stands in for Facebook Audience Network's Ad (com.facebook.ads), an ad service that is not rebuilt
 * here: what loadAd is given, built from buildLoadAdConfig().withAdListener(...).build().
 */
package com.facebook.ads;

public interface Ad {

    final class LoadAdConfig {
        final AdListener listener;

        LoadAdConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    final class LoadConfigBuilder {
        private AdListener listener;

        public LoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return new LoadAdConfig(listener);
        }
    }
}
