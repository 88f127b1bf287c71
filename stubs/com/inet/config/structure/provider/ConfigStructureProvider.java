// Stand-in for the host program, not its code.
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

/**
 * Gives parts of the settings page and saves what the user set there.
 */
public interface ConfigStructureProvider
{
    /**
     * @param groups takes the groups
     * @param createAll true for all groups
     * @param settings the settings
     */
    void addGroupsTo( Set<ConfigGroup> groups, boolean createAll, ConfigStructureSettings settings );

    /**
     * @param categories takes the categories
     * @param groupKey the group
     * @param createAll true for all categories
     * @param settings the settings
     */
    void addCategoriesTo( Set<ConfigCategory> categories, String groupKey, boolean createAll, ConfigStructureSettings settings );

    /** @return its icon, or null */
    URL getCategoryIcon( String categoryKey );

    /**
     * @param groups takes the property groups
     * @param categoryKey the category
     * @param createAll true for all groups
     * @param settings the settings
     */
    void addPropertyGroupsTo( Set<ConfigPropertyGroup> groups, String categoryKey, boolean createAll, ConfigStructureSettings settings );

    /**
     * @param properties takes the properties
     * @param structureKey the property group
     * @param createAll true for all properties
     * @param settings the settings
     */
    void addPropertiesTo( Set<ConfigProperty> properties, String structureKey, boolean createAll, ConfigStructureSettings settings );

    /**
     * @param categoryKey the category, or null
     * @param messages takes the messages
     * @param actions takes the actions
     * @param settings the settings
     */
    void validate( String categoryKey, ArrayList<ConfigValidationMsg> messages, ArrayList<ConfigConditionAction> actions, ConfigStructureSettings settings );

    /**
     * @param actions takes the conditions
     * @param categoryKey the category
     * @param createAll true for all conditions
     * @param settings the settings
     */
    void addConditionsTo( List<ConfigConditionAction> actions, String categoryKey, boolean createAll, ConfigStructureSettings settings );

    /** @return what was saved */
    ConfigStructure.SaveState save( String key, String value, ConfigStructureSettings settings );

    /** @return the application the provider is for */
    String getApplicationKey();
}
