// Stand-in for the host program.
package com.inet.pdfc.util;

import com.inet.pdfc.config.DefaultProfile;
import com.inet.pdfc.config.PDFCProperty;

import java.util.ArrayList;
import java.util.List;

/** Reads and writes comma lists of enum names. */
public class EnumParser
{
    /** @return true if the list holds the value */
    public static boolean isInList( String value, String list )
    {
        return split( list ).contains( value );
    }

    /** Adds the value to the comma list of the property, or removes it. */
    public static void modifyListProperty( PDFCProperty<?> property, String value, boolean add, DefaultProfile profile )
    {
        List<String> values = split( profile.getString( property ) );
        values.remove( value );
        if( add )
        {
            values.add( value );
        }
        profile.putValue( property, String.join( ",", values ) );
    }

    private static List<String> split( String list )
    {
        List<String> values = new ArrayList<>();
        for( String value : (list == null ? "" : list).split( "," ) )
        {
            if( !value.trim().isEmpty() )
            {
                values.add( value.trim() );
            }
        }
        return values;
    }
}
