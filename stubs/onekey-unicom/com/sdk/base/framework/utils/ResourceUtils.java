// Stand-in for China Unicom one-key login (com.sdk.*, no Maven artifact): the SDK's lookup of a resource id
// by its type and name, in the app's own package.
package com.sdk.base.framework.utils;

import android.content.Context;

public class ResourceUtils {
    /** The id of the app's resource of that type ("layout", "id"...) and name; 0 when there is none. */
    public static int getIdentifier(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
