package quavatro.co.uk.jottermodel.Data.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Newsletter filled by Gson. The link is the (URL-encoded) address of the file to download and may
 * be empty.
 */
public class NewsletterData implements CommonListData {
  @SerializedName(value = "id")
  int id;
  @SerializedName(value = "title")
  String title;
  @SerializedName(value = "description")
  String description;
  @SerializedName(value = "link")
  String link;
  @SerializedName(value = "start_date")
  long startDate;

  @Override
  public int getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }

  public String getLink() {
    return link;
  }

  /**
   * start_date is sent in seconds, like the news create_date; 0 when absent.
   */
  public long getStartDateInMilis() {
    return startDate * 1000L;
  }
}
