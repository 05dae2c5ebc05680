/*
 * Saves the chosen language in default shared preferences and builds a Context whose configuration
 * uses it. A language string is either a bare code or a code and region joined by a hyphen.
 * getLocaleCode and getRegionCode split it, and setNewLocale saves it, combines the two parts into
 * a Locale and returns a new configuration context. getLocale separately maps the device default
 * to one of a fixed set of language-region pairs.
 */
package com.zenrilix.finders.sweepers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LocaleManager
{
	public static final String CURRENT_LOCALE_KEY = "current_language";

	public static String getLocaleCode(String langCode)
	{
		// An empty string falls back to the device language; "pt-BR" returns "pt", and "en"
		// returns "en".
		boolean useDeviceLanguage = langCode.isEmpty();
		if (useDeviceLanguage)
		{
			langCode = Locale.getDefault()
					.getLanguage();
		}
		else
		{
			if (langCode.contains("-"))
			{
				String[] languageArray = langCode.split("-", 2);
				langCode = languageArray[0];
			}
		}
		return langCode;
	}

	public static String getRegionCode(String langCode)
	{
		String regionCode = "";

		if (langCode.contains("-"))
		{
			// A split limit of 2 keeps everything after the first hyphen, so "zh-Hant-TW" gives
			// region "Hant-TW", while a bare code gives "".
			String[] languageArray = langCode.split("-", 2);
			regionCode = languageArray[1];
		}

		return regionCode;
	}

	@SuppressWarnings("deprecation")
	public static String getSavedLanguage(Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

		String current_language = prefs.getString(CURRENT_LOCALE_KEY, null);
		if (current_language == null)
		{
			// Without a saved value, the device language is returned but not stored here;
			// setNewLocale stores it.
			current_language = Locale.getDefault()
					.getLanguage();
		}

		return current_language;
	}

	public static Context setLocale(Context context)
	{
		return setNewLocale(context, getSavedLanguage(context));
	}

	@SuppressWarnings("deprecation")
	public static Context setNewLocale(Context context, String language)
	{
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(context)
				.edit();
		editor.putString(CURRENT_LOCALE_KEY, language);
		// commit writes synchronously, so the value is on disk before the new context is built.
		editor.commit();

		String localeCode = getLocaleCode(language);
		String regionCode = getRegionCode(language);

		Locale locale = new Locale(localeCode, regionCode);

		Resources resources = context.getResources();
		Configuration configuration = new Configuration(resources.getConfiguration());
		configuration.setLocale(locale);

		// The passed context is left as it was; callers must use the returned context to see the
		// new locale.
		return context.createConfigurationContext(configuration);
	}

	public static Locale getLocale()
	{
		Locale locale = Locale.getDefault();

		// Matching is by prefix on the whole locale string, so "en_GB" maps to en_US and "pt_PT"
		// to pt_BR, and any unlisted language also yields en_US.
		if (locale.toString()
				.startsWith("en"))
		{
			return new Locale("en", "US");
		}
		else if (locale.toString()
				.startsWith("de"))
		{
			return new Locale("de", "DE");
		}
		else if (locale.toString()
				.startsWith("fr"))
		{
			return new Locale("fr", "FR");
		}
		else if (locale.toString()
				.startsWith("it"))
		{
			return new Locale("it", "IT");
		}
		else if (locale.toString()
				.startsWith("ko"))
		{
			return new Locale("ko", "KR");
		}
		else if (locale.toString()
				.startsWith("ru"))
		{
			return new Locale("ru", "RU");
		}
		else if (locale.toString()
				.startsWith("tr"))
		{
			return new Locale("tr", "TR");
		}
		else if (locale.toString()
				.startsWith("pt"))
		{
			return new Locale("pt", "BR");
		}
		else if (locale.toString()
				.startsWith("es"))
		{
			return new Locale("es", "MX");
		}
		return new Locale("en", "US");
	}
}
