/*
 * Gson model for one gallery summary holding an id, title, thumbnail URL and total count, and
 * listed through CommonListData by its id.
 */
package quavatro.co.uk.jottermodel.Data.Model;

import com.google.gson.annotations.SerializedName;

public class GalleryDashboardData implements CommonListData {
  @SerializedName(value = "id")
  int id;
  @SerializedName(value = "title")
  String galleryTitle;
  @SerializedName(value = "thumbnail_url")
  String thumbnailUrl;
  @SerializedName(value = "total")
  int totalCount;

  /**
   * A title of "-" is replaced with "Gallery".
   * @return Sub-title (title) of given gallery
   */
  public String getGalleryTitle() {
    // The null check comes first, so a missing title is returned as null instead of throwing; any
    // other title, such as "Trips", passes through unchanged.
    return galleryTitle != null && galleryTitle.equals("-") ? "Gallery" : galleryTitle;
  }

  public int getTotalCount() {
    return totalCount;
  }

  public String getThumbnailUrl() {
    return thumbnailUrl;
  }

  @Override
  public int getId() {
    return id;
  }
}
