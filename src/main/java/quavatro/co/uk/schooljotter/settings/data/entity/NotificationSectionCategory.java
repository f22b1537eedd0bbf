package quavatro.co.uk.schooljotter.settings.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One notification category of a section, as sent by the category calls. The server gives id and
 * name; enabled and section are filled in by the app from the stored statuses.
 */
public class NotificationSectionCategory
{
    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    private transient boolean enabled;

    /**
     * Key of the section the category belongs to, e.g. "alerts".
     */
    private transient String section;

    public NotificationSectionCategory()
    {
    }

    public long getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public String getSection()
    {
        return section;
    }

    public void setSection(String section)
    {
        this.section = section;
    }
}
