/*
 * Binds one list row to a newsletter. The adapter calls bind with an item; the item is cast,
 * wrapped in a new item view model and set on the row binding.
 */
package quavatro.co.uk.schooljotter.newsletters.presentation;

import quavatro.co.uk.jottermodel.Data.Model.NewsletterData;
import quavatro.co.uk.schooljotter.databinding.NewsletterItemBinding;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.DataBindingViewHolder;
import quavatro.co.uk.schooljotter.newsletters.viewmodel.NewsletterItemViewModel;

public class NewsletterPresenter extends DataBindingViewHolder {

    public NewsletterPresenter(NewsletterItemBinding binding) {
        super(binding);
    }

    @Override
    public void bind(Object item) {
        // The item must be a NewsletterData, or this cast throws ClassCastException.
        bindNewsletter((NewsletterData) item);
    }


    public void bindNewsletter(NewsletterData newsletter) {
        NewsletterItemViewModel newsletterItemViewModel = new NewsletterItemViewModel(newsletter);
        ((NewsletterItemBinding) binding).setNewsletter(newsletterItemViewModel);
        ((NewsletterItemBinding) binding).executePendingBindings();
    }
}
