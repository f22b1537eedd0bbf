/*
 * Wraps one ContactsData as a list row. The constructor copies the contact's name and teacher
 * title and builds the cropped photo URL once, so later changes to the item are not reflected by
 * the getters.
 */
package quavatro.co.uk.schooljotter.contacts.viewmodels;

import android.text.TextUtils;

import quavatro.co.uk.jottermodel.Data.Model.ContactsData;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.UrlProcessor;

public class ContactItemViewModel extends CommonItemViewModel<ContactsData> {

    /**
     * Passed to cropUrl as both width and height for contact photos. ContactDetailViewModelImpl
     * reads the same field, so changing it changes both screens.
     */
    public static int imageSize = 400;

    private final UrlProcessor imageUrlBuilder;
    private String fullName;
    private String teacherTitle;
    private String photoUrl;

    public ContactItemViewModel(ContactsData item, UrlProcessor imageUrlBuilder) {
        super(item);
        this.imageUrlBuilder = imageUrlBuilder;
        bindData(item);
    }

    private void bindData(ContactsData item) {
        fullName = item.getFullName();
        teacherTitle = item.getTeacherTitle();
        // With a null or empty photo URL, cropUrl is not called and getPhotoUrl returns null,
        // whereas the detail screen's getter returns "".
        if(!TextUtils.isEmpty(item.getPhotoUrl())) {
            photoUrl = imageUrlBuilder.cropUrl(item.getPhotoUrl(), imageSize, imageSize);
        }
    }

    public String getName() {
        return fullName;
    }

    public String getTitle() {
        return teacherTitle;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
