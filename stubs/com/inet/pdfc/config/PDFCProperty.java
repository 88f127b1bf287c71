// Stand-in for the host program.
package com.inet.pdfc.config;

import java.util.ArrayList;
import java.util.List;

/**
 * A property of a profile.
 *
 * @param <T> the type of the default value
 */
public class PDFCProperty<T>
{
    /** The comma list of the active filters */
    public static final PDFCProperty<String> FILTERS = new PDFCProperty<>( "FILTERS", "", null );

    /** The comma list of the compare types */
    public static final PDFCProperty<String> COMPARE_TYPES = new PDFCProperty<>( "COMPARE_TYPES", "TEXT", null );

    /** Whether text is compared case-sensitively */
    public static final PDFCProperty<String> COMPARE_TEXT_CASE_SENSITIVE = new PDFCProperty<>( "COMPARE_TEXT_CASE_SENSITIVE", "true", null );

    /** Whether the documents are compared as one continuous text */
    public static final PDFCProperty<String> CONTINUOUS_COMPARE = new PDFCProperty<>( "CONTINUOUS_COMPARE", "", null );

    /** The text styles that are compared */
    public static final PDFCProperty<String> COMPARE_TEXT_STYLES = new PDFCProperty<>( "COMPARE_TEXT_STYLES", "", null );

    /** The size of a fixed header */
    public static final PDFCProperty<String> FIXED_HEADER_SIZE = new PDFCProperty<>( "FIXED_HEADER_SIZE", "0", null );

    /** The size of a fixed footer */
    public static final PDFCProperty<String> FIXED_FOOTER_SIZE = new PDFCProperty<>( "FIXED_FOOTER_SIZE", "0", null );

    private final String key;

    private final T defaultValue;

    private final ValidValueProvider validValues;

    /** A property with its key, default value and valid values (null for any). */
    public PDFCProperty( String key, T defaultValue, ValidValueProvider validValues )
    {
        this.key = key;
        this.defaultValue = defaultValue;
        this.validValues = validValues;
    }

    /** @return the key */
    public String getKey()
    {
        return key;
    }

    /** @return the default value */
    public T getDefaultValue()
    {
        return defaultValue;
    }

    /** @return the profile values of the valid values */
    public List<String> getValidValues()
    {
        List<String> values = new ArrayList<>();
        if( validValues != null )
        {
            for( ValidValueProvider.ValidValue value : validValues.getValues() )
            {
                values.add( value.getProfileValue() );
            }
        }
        return values;
    }
}
