/*
 * Groups the category view models of one settings section as an expandable parent row, and gives a
 * display name with its first letter upper-cased.
 */
package quavatro.co.uk.schooljotter.settings.presentation.viewmodels;

import android.text.TextUtils;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.List;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonItemViewModel;

public class NotificationSectionViewModel extends CommonItemViewModel<List<NotificationCategoryViewModel>> implements
        Parent<NotificationCategoryViewModel>
{

    private String sectionName;

    public NotificationSectionViewModel( String sectionName,
                                         List<NotificationCategoryViewModel> children )
    {
        super( children);
        this.sectionName = sectionName;
    }

    public String getDisplayName()
    {
       // A null or empty name gives "", which also keeps capitalizeName from failing on
       // substring(0, 1).
       return TextUtils.isEmpty( sectionName)? "" : capitalizeName();
    }

    private String capitalizeName()
    {
        // Only the first character changes: "homework news" becomes "Homework news".
        return sectionName.substring( 0, 1).toUpperCase() +
               sectionName.substring( 1, sectionName.length());
    }

    @Override
    public List<NotificationCategoryViewModel> getChildList()
    {
        return item;
    }

    @Override
    public boolean isInitiallyExpanded()
    {
        // Every section starts collapsed.
        return false;
    }

}
