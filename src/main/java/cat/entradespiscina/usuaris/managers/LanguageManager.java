/*
 * Reduces the device language to one of five supported codes and picks a logo drawable from it.
 */
package cat.entradespiscina.usuaris.managers;

import cat.entradespiscina.usuaris.R;

import java.util.Locale;

public class LanguageManager {
    /**
     * Any language other than ca, es, fr or ru maps to en; for example de gives en.
     */
    public static String currentLocale() {
        String lang = Locale.getDefault().getLanguage();
        if (lang.contentEquals("ca")) {
            return "ca";
        } else if (lang.contentEquals("es")) {
            return "es";
        } else if (lang.contentEquals("fr")) {
            return "fr";
        } else if (lang.contentEquals("ru")) {
            return "ru";
        } else {
            return "en";
        }
    }

    /**
     * Only ca and es have their own logo; fr, ru and en all use the default drawable.
     */
    public static int getLogo() {
        if (currentLocale().equalsIgnoreCase("ca")) {
            return R.drawable.pct_logo_ca;
        } else if (currentLocale().equalsIgnoreCase("es")) {
            return R.drawable.pct_logo_es;
        } else {
            return R.drawable.pct_logo;
        }
    }
}
