/*
 * Holds one contact record that Gson maps from JSON keys such as name, job_post, email, phone and
 * availability_days onto package-private fields. It implements CommonListData through its integer
 * id, and Serializable so instances can be passed as serialized objects. Getters and setters read
 * and replace fields directly with no validation. Any field absent from the JSON stays null, or 0
 * for id.
 */
package quavatro.co.uk.jottermodel.Data.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ContactsData implements Serializable, CommonListData {

    @SerializedName(value = "id") // var used for Gson communication
            int id;
    @SerializedName(value = "name") // var used for Gson communication
            String fullName;
    @SerializedName(value = "job_post") // var used for Gson communication
            String teacherTitle;
    @SerializedName(value = "icon") // var used for Gson communication
            String photoUrl;
    @SerializedName(value = "email") // var used for Gson communication
            String email;
    @SerializedName(value = "phone") // var used for Gson communication
            String phoneNumber;
    @SerializedName(value = "phone_extension") // var used for Gson communication
            String phoneExtension;
    /**
     * Hours and days are kept as the raw strings the JSON supplies, and nothing here parses or
     * checks their format.
     */
    @SerializedName(value = "start_hour") // var used for Gson communication
            String startHours;
    @SerializedName(value = "end_hour") // var used for Gson communication
            String endHours;
    @SerializedName(value = "availability_days") // var used for Gson communication
            List<String> availableDays;

    /**
     * The no-argument constructor leaves every field at its default, ready for Gson or the setters
     * to fill.
     */
    public ContactsData(){}

    /**
     * Returns the stored list itself, so a caller that changes it changes this object's days; the
     * result is null if the JSON had no availability_days.
     */
    public List<String> getAvailableDays() {
        return availableDays;
    }

    @Override
    public int getId() {
        return id;
    }

    /**
     * Decimal text of the id: id 42 gives "42", and a missing id gives "0".
     */
    public String getStringId() {
        return Integer.toString(id);
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getStartHours() {
        return startHours;
    }

    public String getEndHours() {
        return endHours;
    }

    public String getTeacherTitle() {
        return teacherTitle;
    }

    public String getPhoneExtension() {
        return phoneExtension;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setTeacherTitle(String teacherTitle) {
        this.teacherTitle = teacherTitle;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoneExtension(String phoneExtension) {
        this.phoneExtension = phoneExtension;
    }

    public void setStartHours(String startHours) {
        this.startHours = startHours;
    }

    public void setEndHours(String endHours) {
        this.endHours = endHours;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getAvailableDays.
     */
    public void setAvailableDays(List<String> availableDays) {
        this.availableDays = availableDays;
    }
}
