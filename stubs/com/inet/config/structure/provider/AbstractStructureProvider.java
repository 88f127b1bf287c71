// Stand-in for the host program.
package com.inet.config.structure.provider;

import com.inet.classloader.I18nMessages;
import com.inet.config.structure.ConfigStructure;

/** The base of the providers of the settings page. */
public abstract class AbstractStructureProvider implements ConfigStructureProvider
{
    @Override
    public ConfigStructure.SaveState save( String key, String value, ConfigStructureSettings settings )
    {
        return ConfigStructure.SaveState.NOTHING_SAVED;
    }

    /** @return the text of the key in the bundle i18n.LanguageResources of the provider's package */
    protected String translate( ConfigStructureSettings settings, String key )
    {
        return new I18nMessages( getClass().getPackage().getName() + ".i18n.LanguageResources", getClass() ).getMsg( settings.getLocale(), key );
    }
}
