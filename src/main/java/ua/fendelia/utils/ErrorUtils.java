/*
 * Classifies server error messages by the field they concern. It uses lowercase substring checks
 * for English and Ukrainian keywords, and a null or empty message gives false.
 */
package ua.fendelia.utils;

public class ErrorUtils {
    public static boolean isPasswordError(String message) {
        if (message == null || message.isEmpty()) return false;

        // Lowercasing makes the match case-insensitive, so "Invalid Password" returns true.
        return message.toLowerCase().contains("password")
                || message.toLowerCase().contains("пароль");
    }

    public static boolean isEmailError(String message) {
        if (message == null || message.isEmpty()) return false;

        return message.toLowerCase().contains("email")
                || message.toLowerCase().contains("пошта");
    }

    public static boolean isPhoneError(String message) {
        if (message == null || message.isEmpty()) return false;

        return message.toLowerCase().contains("phone")
                || message.toLowerCase().contains("телефон");
    }
}
