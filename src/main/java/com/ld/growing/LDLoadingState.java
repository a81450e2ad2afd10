/*
 * Four loading states, each answering needPreload. NONE and FAILED return true and LOADING and
 * SUCCESS return false, so only an idle or failed state asks for a preload.
 */
package com.ld.growing;

public enum LDLoadingState {

    NONE {
        @Override
        public boolean needPreload() {
            return true;
        }
    },
    LOADING {
        @Override
        public boolean needPreload() {
            return false;
        }
    },
    SUCCESS {
        @Override
        public boolean needPreload() {
            return false;
        }
    },
    FAILED {
        @Override
        public boolean needPreload() {
            return true;
        }
    };

    public abstract boolean needPreload();
}
