/*
 * Supplies do-nothing defaults for four Callback methods: null payloads, priority 0, and empty
 * finish and onEvent, so subclasses override only what they need.
 */
package app.cleaner;

import java.util.Map;

/**
     * a default implement for Callback
     */
    public abstract class DefaultCallback implements Callback {

        @Override
        public Map<String, byte[]> getPayloads() {
            return null;
        }

        @Override
        public void finish() {}

        @Override
        public int getPriority() {
            return 0;
        }

        @Override
        public void onEvent(int event) {}
    }
