/*
 * Holds one news item that Gson fills from JSON keys such as title, category_name and create_date,
 * and that is passed between Android components as a Parcelable. writeToParcel and the protected
 * Parcel constructor must handle all eight fields in the same order, with matching write and read
 * calls. Android uses CREATOR to rebuild instances from that parcel. Items order by numeric id
 * through compareTo. The stored timestamp is multiplied by 1000 when read as milliseconds.
 */
package quavatro.co.uk.jottermodel.Data.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NewsData implements Parcelable, Comparable<NewsData>, CommonListData {

    /**
     * Parcelable requires this static CREATOR field so that Android can unparcel NewsData; both
     * callbacks delegate to the helper methods below it.
     */
    public static final Parcelable.Creator<NewsData> CREATOR = new Parcelable.Creator<NewsData>() {
        @Override
        public NewsData createFromParcel(Parcel source) {
            return createNews(source);
        }

        @Override
        public NewsData[] newArray(int size) {
            return createNewsArray(size);
        }

        // Delegates to the protected constructor, which reads the fields in the order
        // writeToParcel wrote them.
        public NewsData createNews(Parcel source) {
            return new NewsData(source);
        }

        // Returns an array of nulls of the requested size, which Parcelable.Creator expects.
        public NewsData[] createNewsArray(int size) {
            return new NewsData[size];
        }
    };

    @SerializedName(value = "title") // var used for Gson communication
    String newsTitle;
    @SerializedName(value = "category_name") // var used for Gson communication
    String newsCategory;
    @SerializedName(value = "image") // var used for Gson communication
    String newsImageUrl;
    @SerializedName(value = "description") // var used for Gson communication
    String newsDescription;
    @SerializedName(value = "content") // var used for Gson communication
    String newsContent;
    @SerializedName(value = "link") // var used for Gson communication
    String newsLink;
    /**
     * A boxed Long, so a missing create_date stays null; the writeValue and readValue calls below
     * keep that null across parcelling.
     */
    @SerializedName(value = "create_date") // var used for Gson communication
    Long timestampLong;
    @SerializedName(value = "id") // var used for Gson communication
    int id;

    public NewsData(){}

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsImageUrl() {
        return newsImageUrl;
    }

    public void setNewsImageUrl(String newsImageUrl) {
        this.newsImageUrl = newsImageUrl;
    }

    public String getNewsDescription() {
        return newsDescription;
    }

    public void setNewsDescription(String newsDescription) {
        this.newsDescription = newsDescription;
    }

    public Long getTimestampInMilis() {
        // Unboxes the seconds value and scales it, so 1500000000 becomes 1500000000000. The
        // timestamp must be set before this is called, because unboxing null throws
        // NullPointerException.
        return timestampLong * 1000L;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int compareTo(NewsData o) {
        // Compares ids only: equal ids give 0, a larger id gives 1 and a smaller one gives -1, so
        // id 7 against id 3 returns 1 and sorting runs ascending. Explicit comparison avoids the
        // overflow that this.id - o.id could hit for large ids of opposite sign.
        return (this.id == o.id) ? 0 : (this.id > o.id) ? 1 : -1;
    }

    public String getNewsCategory() {
        return newsCategory;
    }

    public String getNewsLink() {
        return newsLink;
    }

    public Long getTimestampLong() { return timestampLong; }

    public void setTimestampLong(Long timestampLong) {
        this.timestampLong = timestampLong;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor; changing a
        // field on one side only shifts and corrupts every later value.
        dest.writeString(this.newsTitle);
        dest.writeString(this.newsCategory);
        dest.writeString(this.newsImageUrl);
        dest.writeString(this.newsDescription);
        dest.writeString(this.newsContent);
        dest.writeString(this.newsLink);
        // writeValue is used for the boxed Long so that null survives; writeLong could not carry
        // null.
        dest.writeValue(this.timestampLong);
        dest.writeInt(this.id);
    }

    protected NewsData(Parcel in) {
        this.newsTitle = in.readString();
        this.newsCategory = in.readString();
        this.newsImageUrl = in.readString();
        this.newsDescription = in.readString();
        this.newsContent = in.readString();
        this.newsLink = in.readString();
        // readValue returns Object, hence the cast; the class loader passed is the one that loaded
        // Long.
        this.timestampLong = (Long) in.readValue(Long.class.getClassLoader());
        this.id = in.readInt();
    }

    /**
     * Decimal text of the id, so id 12 gives "12".
     */
    public String getStringId() {
        return Integer.toString(id);
    }
}
