// Stand-in for the host program.
package com.inet.pdfc.generator.filter;

import com.inet.pdfc.config.IProfile;
import com.inet.pdfc.config.PDFCProperty;

/** Creates a filter of a class. */
public class SortFilterFactoryBase implements ISortFilterFactory
{
    private final String name;

    private final Class<? extends ISortFilter> filter;

    private final PDFCProperty<?>[] properties;

    /** A factory of the named filter class, with the properties of the filter. */
    public SortFilterFactoryBase( String name, Class<? extends ISortFilter> filter, PDFCProperty<?>[] properties )
    {
        this.name = name;
        this.filter = filter;
        this.properties = properties;
    }

    @Override
    public String getExtensionName()
    {
        return name;
    }

    @Override
    public PDFCProperty<?>[] getProperties()
    {
        return properties;
    }

    @Override
    public ISortFilter create( IProfile profile )
    {
        try
        {
            return filter.getDeclaredConstructor().newInstance().setProfile( profile );
        }
        catch( ReflectiveOperationException e )
        {
            throw new IllegalStateException( e );
        }
    }
}
