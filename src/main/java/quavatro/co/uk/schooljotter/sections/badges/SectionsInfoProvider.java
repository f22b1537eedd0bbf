/*
 * Builds the per-section attachments for a sections-info request. It walks every registered
 * section except the footer ones. For each, it reads the last id recorded in the injected store
 * under the section's registry key and pairs that key with an attachment holding the id.
 */
package quavatro.co.uk.schooljotter.sections.badges;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;
import quavatro.co.uk.schooljotter.general.utility.NavigationSectionRegistry;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.sections.interfaces.AttachmentsSource;
import quavatro.co.uk.schooljotter.sections.requests.LastDownloadedIdSectionsAttachment;
import quavatro.co.uk.schooljotter.sections.requests.SectionsInfoRequestAttachment;

public class SectionsInfoProvider implements AttachmentsSource {

    private LastIdStore lastDownloadedIdStore;

    public SectionsInfoProvider(LastIdStore lastDownloadedIdStore) {
        this.lastDownloadedIdStore = lastDownloadedIdStore;
    }


    @Override
    public List<SectionsInfoRequestAttachment> getAttachments() {
        List<SectionsInfoRequestAttachment> attachments = new ArrayList<>();
        // Footer membership is checked with contains, which relies on the sections' equals.
        List<NavigationSection> footerSections = NavigationSectionRegistry.getFooterSections();
        for (Map.Entry<String, NavigationSection> entry : NavigationSectionRegistry.getSections().entrySet()) {
            if (!footerSections.contains(entry.getValue())) {
                // The registry key serves both as the lookup key in the store and as the
                // attachment's section name.
                int lastId = lastDownloadedIdStore.getLastId(entry.getKey());
                LastDownloadedIdSectionsAttachment idAttachment = new LastDownloadedIdSectionsAttachment(lastId);
                attachments.add(new SectionsInfoRequestAttachment(entry.getKey(), idAttachment));
            }
        }

        // A new list is built on each call, ordered by the registry map's iteration; it is empty
        // when there are no registered sections or every one is a footer section.
        return attachments;
    }
}
