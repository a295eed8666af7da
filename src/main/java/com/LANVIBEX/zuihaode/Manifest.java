/*
 * Holds the JPush message permission name as a string constant.
 */
package com.LANVIBEX.zuihaode;

public final class Manifest {
    public final static class permission {
        public static final String JPUSH_MESSAGE = "com.LANVIBEX.zuihaode.permission.JPUSH_MESSAGE";
    }
}
