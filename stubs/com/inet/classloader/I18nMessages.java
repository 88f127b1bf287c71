// Stand-in for the host program.
package com.inet.classloader;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** The messages of a resource bundle, loaded through the class loader of its owner. */
public class I18nMessages
{
    private final String bundle;

    private final Class<?> owner;

    /**
     * @param bundle the base name of the bundle
     * @param owner the class whose loader finds the bundle
     */
    public I18nMessages( String bundle, Class<?> owner )
    {
        this.bundle = bundle;
        this.owner = owner;
    }

    /** @return the message in the default locale, or $key$ if the bundle lacks the key */
    public String getMsg( String key, Object... args )
    {
        return getMsg( Locale.getDefault(), key, args );
    }

    /** @return the message in the locale, or $key$ if the bundle lacks the key */
    public String getMsg( Locale locale, String key, Object... args )
    {
        try
        {
            String msg = ResourceBundle.getBundle( bundle, locale, owner.getClassLoader() ).getString( key );
            return new MessageFormat( msg, locale ).format( args );
        }
        catch( MissingResourceException e )
        {
            return "$" + key + "$";
        }
    }
}
