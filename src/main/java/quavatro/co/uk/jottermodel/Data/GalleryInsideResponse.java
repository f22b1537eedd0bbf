/*
 * Unwraps gallery images that the "data" key nests in an object under "images"; getData returns
 * null when "data" is missing and an empty list when "images" is missing.
 */
package quavatro.co.uk.jottermodel.Data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import quavatro.co.uk.jottermodel.Data.Model.BaseResponseWithData;
import quavatro.co.uk.jottermodel.Data.Model.GalleryInsideData;

public class GalleryInsideResponse extends BaseResponseWithData<Collection<GalleryInsideData>> {
    @SerializedName("data")
    private ImagesContainer data;

    @Override
    public List<GalleryInsideData> getData() {
        return data != null ? data.getImages() : null;
    }

    class ImagesContainer {
        @SerializedName("images")
        private ArrayList<GalleryInsideData> images;

        public ArrayList<GalleryInsideData> getImages() {
            // The empty list is not stored, so each call without images returns a new one.
            return images == null ? new ArrayList<GalleryInsideData>() : images;
        }
    }
}
