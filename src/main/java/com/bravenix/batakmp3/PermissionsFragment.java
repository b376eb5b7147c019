/*
 * Contract whose implementers supply the permissions they need as a string array.
 */
package com.bravenix.batakmp3;

public interface PermissionsFragment {

    String[] requiredPermissions();

}
