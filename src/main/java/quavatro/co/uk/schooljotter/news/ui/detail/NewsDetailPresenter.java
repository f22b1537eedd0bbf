/*
 * Binds one news item to a list row. It wraps the item in a NewsItemViewModel, hands that to the
 * row's data binding, loads the thumbnail with Glide and names the image view for shared-element
 * transitions.
 */
package quavatro.co.uk.schooljotter.news.ui.detail;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jottermodel.Data.Model.NewsData;
import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.databinding.NewsListItemBinding;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.DataBindingViewHolder;
import quavatro.co.uk.schooljotter.news.viewmodels.NewsItemViewModel;

public class NewsDetailPresenter extends DataBindingViewHolder {
    @Override
    public void bind(Object data) {
        // Any object other than NewsData fails this cast with ClassCastException.
        bindNews((NewsData) data);
    }

    public NewsDetailPresenter(NewsListItemBinding binding) {
        super(binding);
    }




    public void bindNews(NewsData newsData) {

        NewsItemViewModel newsItemViewModel = new NewsItemViewModel(newsData);
        bindTransitionName(newsData);
        ((NewsListItemBinding) binding).setNewsItem(newsItemViewModel);
        Glide.with(((NewsListItemBinding) binding).getRoot().getContext())
                .load(newsItemViewModel.getThumbnailUrl())
                .dontAnimate()
                .into(((NewsListItemBinding) binding).imageView);
        ((NewsListItemBinding) binding).executePendingBindings();
    }


    private void bindTransitionName(NewsData newsData) {

        Context context = Application.getInstance().getApplicationContext();
        // isEmpty treats null and an empty string alike. The name is the resource string followed
        // by the item's string id, so each row gets its own name.
        if (!TextUtils.isEmpty(newsData.getNewsImageUrl())) {
            ViewCompat.setTransitionName(((NewsListItemBinding) binding).imageView, context
                    .getString(R.string.transition_news_image)
                    .concat(newsData.getStringId()));
        } else {
            // Cleared when there is no image, so a recycled view does not keep an earlier item's
            // transition name.
            ViewCompat.setTransitionName(((NewsListItemBinding) binding).imageView, null);
        }
    }
}
