package quavatro.co.uk.schooljotter.general.presentation.ui.dialog;

/**
 * An event that we can add to the EventBus in order to dismiss dialogs
 * with the DialogManager.
 */
public class DismissDialogEvent { }
