package com.misaza.app.util;

/** Checks of what the user types in the dealer forms. */
public final class ValidateUtils {
    private ValidateUtils() {
    }

    public static boolean isValidPhone(String phone) {
        return PhoneUtils.isMobileNumber(phone);
    }
}
