/*
 * Mutable row model for one contact detail in an expandable list. It implements the library's
 * Parent interface, so its children are the availability day strings.
 */
package quavatro.co.uk.jottermodel.Data.Model;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.List;

import quavatro.co.uk.jottermodel.Data.ContactTypeDefinition;

public class SpecificContactData implements Parent<String> {

    public int iconResourceId;
    public String content;
    public @ContactTypeDefinition.ContactType int type;
    public boolean expandable;
    /**
     * Starts as an empty list, so getChildList returns null only if a caller assigns null.
     */
    public List<String> daysAvailability = new ArrayList<>();
    public boolean clickable;

    public SpecificContactData() {

    }

    @Override
    public boolean isInitiallyExpanded() {
        // Every row starts collapsed.
        return false;
    }

    @Override
    public List<String> getChildList() {
        return daysAvailability;
    }
}
