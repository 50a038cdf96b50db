/*
 * Gathers helpers that several screens use: MD5 for request signing, which passes the text to
 * AppInfoHelper; hiding the keyboard; and checks of the network and notification state. It also
 * has helpers that build an intent to dial a number, install an APK or open the picture viewer.
 * Each intent helper starts the activity itself and returns nothing.
 */
package com.misaza.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.misaza.app.data.entity.CarModelImageInfo;
import com.misaza.app.search.ImagePreviewActivity;
import com.misaza.app.utils.AppInfoHelper;

import java.io.File;
import java.util.ArrayList;

/** Small helpers the screens and the request signing share. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Lower-case hex MD5 of the UTF-8 text, as the request signatures use it. */
    public static String md5(String text) {
        return AppInfoHelper.md5Hex(text);
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies a window token, so the keyboard is
        // hidden either way.
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    /** Opens the dialer with the number filled in; the user places the call. */
    public static void dialPhone(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        // NEW_TASK lets a non-activity context, such as the application, start the dialer.
        // ACTION_DIAL only fills in the number, so no call permission is needed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both give false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Hands a downloaded APK to the package installer through the app's file provider. */
    public static void installApk(Context context, String path) {
        // getUriForFile throws unless the authority is one a FileProvider is declared under and
        // the path lies in a folder that provider shares.
        Uri uri = FileProvider.getUriForFile(context, "com.misaza.app.fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content Uri, and NEW_TASK allows a
        // non-activity context to start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /** Shows the pictures at the given addresses full screen, from the one at position. */
    public static void openPicturesViewer(Context context, ArrayList<String> pictureUrls, int position) {
        ArrayList<CarModelImageInfo> images = new ArrayList<>();
        for (String url : pictureUrls) {
            // Each address becomes an image entry as follows: the address and two zero ints are
            // written into a fresh Parcel, the position is rewound to 0 so CREATOR reads from the
            // start, and the parcel is recycled afterwards.
            Parcel parcel = Parcel.obtain();
            parcel.writeString(url);
            parcel.writeInt(0);
            parcel.writeInt(0);
            parcel.setDataPosition(0);
            images.add(CarModelImageInfo.CREATOR.createFromParcel(parcel));
            parcel.recycle();
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // ImagePreviewActivity receives the list under imageList and the index to open at under
        // position; an empty list still starts it.
        intent.putParcelableArrayListExtra("imageList", images);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
}
