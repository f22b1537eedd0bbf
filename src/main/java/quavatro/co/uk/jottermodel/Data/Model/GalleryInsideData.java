package quavatro.co.uk.jottermodel.Data.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One image of a gallery, filled by Gson from the "images" array of galleries/show.
 */
public class GalleryInsideData implements CommonListData {
  @SerializedName(value = "id")
  int id;
  @SerializedName(value = "url")
  String url;

  /**
   * Raw (URL-encoded) address of the image; callers decode it and add the size suffix.
   */
  public String getUrl() {
    return url;
  }

  @Override
  public int getId() {
    return id;
  }
}
