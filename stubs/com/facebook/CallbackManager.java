package com.facebook;

/** Stand-in for the Facebook SDK's CallbackManager (sign-in is not rebuilt): holds nothing. */
public interface CallbackManager {

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
