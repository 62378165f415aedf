/*
 * Checks strings for content and e-mail form, formats numbers, and wraps text into lines that fit
 * a pixel width. Widths come from Paint.measureText. The public helper
 * splitWordsIntoStringsThatFit drives splitIntoStringsThatFit and processFitChunk, which share the
 * result and phrase lists it passes in.
 */
package ua.fendelia.utils;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Patterns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringUtils {

    /**
     * Trims before checking, so "  " counts as empty, like null.
     */
    public static boolean isNotEmpty(String value) {
        if (value == null)
            return false;
        else
            return value.trim().length() > 0;
    }

    /**
     * Return whether the given CharSequence is a valid e-mail address.
     *
     */
    public static final boolean isValidEmail(CharSequence target) {
        // Null and "" fail here without running the pattern.
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Words narrower than width feed the current line directly. Wider words are first cut into
     * pieces, and each piece is handled like a word.
     */
    public static List<String> splitWordsIntoStringsThatFit(String text, float width, Paint p) {
        ArrayList<String> result = new ArrayList<>();
        ArrayList<String> phrase = new ArrayList<>();
        // Splitting on single whitespace characters turns runs of spaces into empty words, which
        // still join as extra spaces.
        String[] words = text.split("\\s");
        for (String word : words) {
            if(p.measureText(word) < width) {
                processFitChunk(width, p, result, phrase, word);
            } else {
                for (String segment : splitIntoStringsThatFit(word, width, p)){
                    processFitChunk(width, p, result, phrase, segment);
                }
            }
        }
        // Flushes the last unfinished line, which the loop never adds itself.
        if(!phrase.isEmpty())
            result.add(TextUtils.join(" ", phrase));
        return result;
    }

    /**
     * Returns the word unchanged when it fits. Otherwise it cuts greedy pieces, each ending just
     * before the first prefix that reaches width.
     */
    public static List<String> splitIntoStringsThatFit(String word, float width, Paint p) {
        if(TextUtils.isEmpty(word) || p.measureText(word) <= width)
            return Arrays.asList(word);
        else {
            List<String> pieces = new ArrayList<>();
            // Position in the simplest form is the count, so it is 1-based.
            // Another possible implementation is zero-based, which is position = index like in arrays,
            // in the latter case the substring should be from position to position + count.

            int leftBorder = 0;
            for (int i = 1; i <= word.length(); i++) {
                String chunk = word.substring(leftBorder, i);
                if(p.measureText(chunk) < width) {
                    // Keep going
                } else {
                    // For example, if three letters of "abcdef" fit and four do not, i=4 adds
                    // "abc" and restarts at index 3. At i=6 the remaining "def" is added.
                    pieces.add(word.substring(leftBorder, i - 1));
                    leftBorder = i - 1;
                }
                if(i == word.length()) {
                    pieces.add(word.substring(leftBorder, i));
                }
            }
            return pieces;
        }
    }

    /**
     * Tries appending word to the current line. If the spaced line reaches width, the line without
     * it goes to result and word starts a new line.
     */
    public static void processFitChunk(float width, Paint p, ArrayList<String> result, ArrayList<String> phrase, String word) {
        phrase.add(word);
        if (p.measureText(TextUtils.join(" ", phrase)) >= width) {
            phrase.remove(phrase.size() - 1);
            result.add(TextUtils.join(" ", phrase));
            phrase.clear();
            phrase.add(word);
        }
    }

    /**
     * Example: digits 2 and 3.14159 give "3.14". The default locale decides the decimal separator.
     */
    public static String getDoubleFormattedString(int digits, double d) {
        return String.format("%." + digits + "f", d);
    }
}
