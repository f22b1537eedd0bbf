/*
 * Gson model for a custom messages payload whose only entry is a force_update object, held as an
 * instance of the inner class. The inner class keeps an id, type, title, content and an integer
 * halt flag, each exposed through a read-only getter.
 */
package quavatro.co.uk.jottermodel.Data.Model;

import com.google.gson.annotations.SerializedName;

public class CustomMessagesData {

    @SerializedName(value = "force_update")
    private CustomMessageForceUpdate forceUpdate;

    public CustomMessagesData(){

    }

    public CustomMessageForceUpdate getForceUpdate() {
        return forceUpdate;
    }

    /**
     * This is a non-static inner class, so each instance belongs to an enclosing
     * CustomMessagesData.
     */
    public class CustomMessageForceUpdate {

        @SerializedName(value = "id")
        private int id;

        @SerializedName(value = "type")
        private String type;

        @SerializedName(value = "title")
        private String tile;

        @SerializedName(value = "content")
        private String content;

        @SerializedName(value = "halt")
        private int halt;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTile() {
            return tile;
        }

        public String getContent() {
            return content;
        }

        /**
         * Only the value 1 counts as halting; 0, 2 or a missing halt (which defaults to 0) all
         * give false.
         */
        public boolean isHalt() {
            return halt == 1;
        }
    }

}
