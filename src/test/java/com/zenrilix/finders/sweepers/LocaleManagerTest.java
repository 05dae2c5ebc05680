package com.zenrilix.finders.sweepers;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LocaleManagerTest
{
	private Locale startWithSavedLanguage(String code)
	{
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString(LocaleManager.CURRENT_LOCALE_KEY, code).commit();
		// The code is saved before the activity is built, because the locale is applied during its
		// start.
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		return activity.getResources().getConfiguration().getLocales().get(0);
	}

	/** The saved code is split into language and region and applied to the activity. */
	@Test
	public void savedCodeGivesTheActivityLocale()
	{
		Locale locale = startWithSavedLanguage("zh-Hant-TW");
		assertEquals("zh", locale.getLanguage());
		// The Locale constructor upper-cases the region ("Hant-TW" becomes "HANT-TW"), so the
		// expected value is built the same way.
		assertEquals(new Locale("zh", "Hant-TW").getCountry(), locale.getCountry());
	}

	/** An empty code stands for the device language, with no region. */
	@Test
	public void emptyCodeGivesTheDeviceLanguage()
	{
		Locale locale = startWithSavedLanguage("");
		assertEquals(Locale.getDefault().getLanguage(), locale.getLanguage());
		assertEquals("", locale.getCountry());
	}

	/** getLocale gives the game's language with its country for the device language. */
	@Test
	public void getLocaleGivesLanguageAndCountry()
	{
		Locale device = Locale.getDefault();
		// The default locale is process-wide, so it is restored in finally even when the assertion
		// fails.
		Locale.setDefault(Locale.GERMANY);
		try
		{
			assertEquals(Locale.GERMANY, LocaleManager.getLocale());
		}
		finally
		{
			Locale.setDefault(device);
		}
	}
}
