package com.yariksoffice.lingver;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Stand-in for the Lingver library, which no registry here serves, with only what the app calls.
 * It remembers the chosen language, makes it the default Locale and updates the resources
 * configuration of the app, so the app reads its resources in that language.
 */
public final class Lingver {

    private static final String PREFERENCES = "lingver";
    private static final String LANGUAGE_KEY = "language";

    private static Lingver instance;

    private final Application application;

    private Lingver(Application application) {
        this.application = application;
    }

    /**
     * Applies the language chosen before, or the given locale's language the first time.
     */
    public static Lingver init(Application application, Locale defaultLocale) {
        instance = new Lingver(application);
        String language = preferences(application).getString(LANGUAGE_KEY, defaultLocale.getLanguage());
        instance.setLocale(application, language);
        return instance;
    }

    public static Lingver getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Lingver.init has not been called");
        }
        return instance;
    }

    public void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        preferences(application).edit().putString(LANGUAGE_KEY, language).apply();
        Locale.setDefault(locale);
        update(application.getResources(), locale);
        update(context.getResources(), locale);
    }

    private static void update(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
