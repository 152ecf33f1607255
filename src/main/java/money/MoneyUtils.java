package money;

/**
 * Numbers typed by the user or sent as text, with a fallback for text that doesn't parse.
 */
public class MoneyUtils {

    public static double parseAmount(String text, double def) {
        if (text == null) {
            return def;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static int parseOrDefault(String text, int def) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
