// Stand-in for the host program.
package com.inet.pdfc.config;

import java.util.HashMap;
import java.util.Map;

/** A profile that holds its values by property key; a property without a value has its default. */
public class DefaultProfile implements IProfile
{
    private final Map<String, String> values = new HashMap<>();

    @Override
    public String getString( PDFCProperty<?> property )
    {
        String value = values.get( property.getKey() );
        Object defaultValue = property.getDefaultValue();
        return value != null || defaultValue == null ? value : defaultValue.toString();
    }

    @Override
    public int getInt( PDFCProperty<?> property )
    {
        return Integer.parseInt( getString( property ).trim() );
    }

    @Override
    public boolean getBool( PDFCProperty<?> property )
    {
        return Boolean.parseBoolean( getString( property ) );
    }

    /**
     * @param property the property
     * @param value the new value
     */
    public void putValue( PDFCProperty<?> property, String value )
    {
        values.put( property.getKey(), value );
    }
}
