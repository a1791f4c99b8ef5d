/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant.
 */
package com.dornelor.esounds;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.AndroidDorneLor.UniversalCodeRemoteVirginTV.permission.C2D_MESSAGE";
    }
}
