// Stand-in for the host program.
package com.inet.config.structure.provider;

import com.inet.config.structure.ConfigStructure;
import com.inet.config.structure.model.ConfigCategory;
import com.inet.config.structure.model.ConfigConditionAction;
import com.inet.config.structure.model.ConfigGroup;
import com.inet.config.structure.model.ConfigProperty;
import com.inet.config.structure.model.ConfigPropertyGroup;
import com.inet.config.structure.model.ConfigValidationMsg;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Gives parts of the settings page and saves what the user set there. */
public interface ConfigStructureProvider
{
    /** Adds the groups of the settings page. */
    void addGroupsTo( Set<ConfigGroup> groups, boolean createAll, ConfigStructureSettings settings );

    /** Adds the categories of a group. */
    void addCategoriesTo( Set<ConfigCategory> categories, String groupKey, boolean createAll, ConfigStructureSettings settings );

    /** @return the icon of a category, or null */
    URL getCategoryIcon( String categoryKey );

    /** Adds the property groups of a category. */
    void addPropertyGroupsTo( Set<ConfigPropertyGroup> groups, String categoryKey, boolean createAll, ConfigStructureSettings settings );

    /** Adds the properties of a property group. */
    void addPropertiesTo( Set<ConfigProperty> properties, String structureKey, boolean createAll, ConfigStructureSettings settings );

    /** Adds the messages and actions that the values of a category give. */
    void validate( String categoryKey, ArrayList<ConfigValidationMsg> messages, ArrayList<ConfigConditionAction> actions, ConfigStructureSettings settings );

    /** Adds the conditions of a category. */
    void addConditionsTo( List<ConfigConditionAction> actions, String categoryKey, boolean createAll, ConfigStructureSettings settings );

    /** Saves a value that the user set, and says what was saved. */
    ConfigStructure.SaveState save( String key, String value, ConfigStructureSettings settings );

    /** @return the application the provider is for */
    String getApplicationKey();
}
