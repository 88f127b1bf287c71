// Stand-in for the host program.
package com.inet.pdfc.plugin.configurations;

import com.inet.id.GUID;
import com.inet.pdfc.config.CompareType;
import com.inet.pdfc.config.PDFCProperty;
import com.inet.pdfc.plugin.persistence.ProfilePersistence;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;

/** A profile that comes with a plug-in, its name given by a message key. */
public abstract class PreInstalledProfile extends ProfilePersistence
{
    private final String nameKey;

    private final Map<Locale, String> names = new HashMap<>();

    /** @param nameKey the message key of the name */
    public PreInstalledProfile( GUID id, String nameKey )
    {
        this.nameKey = nameKey;
    }

    /**
     * @param property the property
     * @param value the value
     */
    public void setPDFCProperty( PDFCProperty<?> property, String value )
    {
        getProfile().putValue( property, value );
    }

    /**
     * @param key the key of the property
     * @param value the value
     */
    public void setPDFCProperty( String key, String value )
    {
        setPDFCProperty( new PDFCProperty<>( key, null, null ), value );
    }

    /**
     * @param profile the profile
     * @param types the compare types
     */
    public static void setTypes( PreInstalledProfile profile, CompareType... types )
    {
        StringJoiner list = new StringJoiner( "," );
        for( CompareType type : types )
        {
            list.add( type.name() );
        }
        profile.setPDFCProperty( PDFCProperty.COMPARE_TYPES, list.toString() );
    }

    /**
     * @param profile the profile
     * @param filters the names of the active filters
     */
    public static void setFilters( PreInstalledProfile profile, String... filters )
    {
        profile.setPDFCProperty( PDFCProperty.FILTERS, String.join( ",", filters ) );
    }

    /** @return the name of the profile in the locale */
    public String getName( Locale locale )
    {
        return getLocaleText( locale, names, nameKey );
    }

    /** @return the name in the locale */
    protected abstract String getLocaleText( Locale locale, Map<Locale, String> cache, String nameKey );
}
