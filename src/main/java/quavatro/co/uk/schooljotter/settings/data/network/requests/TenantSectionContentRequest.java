/*
 * Holds a single ValueHolder section type, set through the constructor or the setter. The
 * no-argument constructor leaves the section type null.
 */
package quavatro.co.uk.schooljotter.settings.data.network.requests;

import quavatro.co.uk.schooljotter.general.utility.ValueHolder;

public class TenantSectionContentRequest
{
    private ValueHolder sectionType;

    public TenantSectionContentRequest()
    {
    }

    public TenantSectionContentRequest(ValueHolder sectionType)
    {
        this.sectionType = sectionType;
    }

    public ValueHolder getSectionType()
    {
        return sectionType;
    }

    public void setSectionType(ValueHolder sectionType)
    {
        this.sectionType = sectionType;
    }
}
