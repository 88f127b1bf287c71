// Stand-in for the host program.
package com.inet.pdfc.model;

/** The types of the elements of a page. */
public enum ElementType
{
    Text, TextWord, Annotation, Image, Shape, Structure;

    /** @return true if elements of this type hold other elements */
    public boolean isStructuralType()
    {
        return this == Structure;
    }
}
