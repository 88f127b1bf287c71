// Stand-in for the host program, not its code.
package com.inet.pdfc.generator.model.forms;

/**
 * A geometric shape of a form.
 */
public interface GeomShape
{
}
