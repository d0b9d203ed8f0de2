package unnamed;

import java.util.regex.Pattern;

/**
 * Input checks used by the login, register, reset and web screens.
 */
public final class RegexUtils {
    /** Mainland mobile number: 11 digits, 1 then 3-9. */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");
    /** Password characters: at least 6, no whitespace. */
    private static final Pattern PASSWORD = Pattern.compile("^\\S{6,}$");
    /** The four kinds of password characters: digit, lower case, upper case, symbol. */
    private static final Pattern[] PASSWORD_KINDS = {
            Pattern.compile("\\d"), Pattern.compile("[a-z]"),
            Pattern.compile("[A-Z]"), Pattern.compile("[^A-Za-z0-9]")};
    private static final Pattern START_WITH_LETTER = Pattern.compile("^[A-Za-z].*$", Pattern.DOTALL);
    private static final Pattern URL = Pattern.compile("^(https?|ftp)://[^\\s/?#]+[^\\s]*$", Pattern.CASE_INSENSITIVE);
    /** A url whose path ends in a file name with a downloadable extension (no query). */
    private static final Pattern URL_DOWNLOAD = Pattern.compile(
            "^https?://[^\\s?#]+/[^/\\s?#]+\\.(apk|pdf|txt|docx?|xlsx?|pptx?|wps|ofd|zip|rar|7z|jpe?g|png|gif|bmp|mp3|mp4)$",
            Pattern.CASE_INSENSITIVE);

    private RegexUtils() {
    }

    public static boolean isMobileExact(CharSequence input) {
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }

    /** At least 6 characters holding at least 3 of the 4 kinds (数字、大小写字母、符号). */
    public static boolean isNumLetterSign(CharSequence input) {
        if (input == null || !PASSWORD.matcher(input).matches()) {
            return false;
        }
        int kinds = 0;
        for (Pattern kind : PASSWORD_KINDS) {
            if (kind.matcher(input).find()) {
                kinds++;
            }
        }
        return kinds >= 3;
    }

    public static boolean isStartWithLetter(CharSequence input) {
        return input != null && START_WITH_LETTER.matcher(input).matches();
    }

    public static boolean isURL(String input) {
        return input != null && URL.matcher(input).matches();
    }

    /** True when the file name can be taken from the url itself. */
    public static boolean isUrlDownload(String input) {
        return input != null && URL_DOWNLOAD.matcher(input).matches();
    }
}
