package quavatro.co.uk.schooljotter.sections.interfaces;

import java.util.List;

import quavatro.co.uk.schooljotter.sections.requests.SectionsInfoRequestAttachment;

/**
 * Supplies the per-section attachments sent with the sections request.
 */
public interface AttachmentsSource {

    List<SectionsInfoRequestAttachment> getAttachments();
}
