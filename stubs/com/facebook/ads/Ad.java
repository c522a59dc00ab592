package com.facebook.ads;

/**
 * Stand-in for the Audience Network ad type. No ad service is reached: an ad here never loads,
 * so its listener is never called.
 */
public interface Ad {
    /** The config a load is made with: the listener it would report to. */
    class LoadConfig {
        public AdListener listener;

        public LoadConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
