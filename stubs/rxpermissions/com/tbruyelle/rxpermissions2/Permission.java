// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, package com.tbruyelle.rxpermissions2; not
// served here): runtime permission requests as RxJava 2 streams, over Android's permission API.
package com.tbruyelle.rxpermissions2;

/** The outcome of one permission request. */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
