// Stand-in for the host program.
package com.inet.config.structure.provider;

import com.inet.pdfc.plugin.persistence.ProfilePersistence;

import java.util.Locale;

/** What the settings page shows: its locale and the edited profile. */
public class ConfigStructureSettings
{
    private final Locale locale;

    private final ProfilePersistence profile;

    /**
     * @param locale the locale of the page
     * @param profile the edited profile, or null
     */
    public ConfigStructureSettings( Locale locale, ProfilePersistence profile )
    {
        this.locale = locale;
        this.profile = profile;
    }

    /** @return the locale of the page */
    public Locale getLocale()
    {
        return locale;
    }

    /** @return the edited profile, or null */
    public ProfilePersistence getProfile()
    {
        return profile;
    }
}
