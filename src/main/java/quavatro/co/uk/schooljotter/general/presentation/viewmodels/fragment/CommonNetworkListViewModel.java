/*
 * Drives a paged list screen: retrieveData asks a subclass-supplied service to enqueue a
 * subclass-supplied request, and the callback it returns appends each page to the observable items
 * list, stores the largest id of the first page, clears the section badge and updates the empty
 * view and loader row. isMoreItemToDownload gates further fetches and, through a property
 * callback, shows or hides the loader row. Subclasses move currentPage forward and can build
 * requests from getOffset, while reloadData starts again from the first page. The injected
 * loaderItemViewmodel, lastIdStore and messenger must be set before data is retrieved or a result
 * arrives.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.view.View;

import java.util.Collection;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.jottermodel.Data.Model.BaseNetworkRequest;
import quavatro.co.uk.jottermodel.Data.Model.CommonListData;
import quavatro.co.uk.schooljotter.general.data.connection.CollectionConnection;
import quavatro.co.uk.schooljotter.general.app.common.Callback2;
import quavatro.co.uk.schooljotter.general.presentation.events.LoadingStateEvent;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public abstract class CommonNetworkListViewModel<T extends CommonListData> extends CommonNetworkViewModel {

   /**
    * Page size, and also the threshold the result callback uses to decide whether paging goes on.
    */
   public static final int ELEMENTS_PER_PAGE = 10;

   public ObservableList<T> items;

   protected ObservableField<String> emptyViewMessage;

   protected ObservableInt emptyViewVisibility;

   protected int currentPage;

   /**
    * Starts true so the first retrieveData call goes ahead; once it is false, retrieveData does
    * nothing until reloadData sets it back.
    */
   private ObservableBoolean isMoreItemToDownload;

   LoaderItemViewModel loaderItemViewmodel;

   LastIdStore lastIdStore;

   Messenger messenger;

   public CommonNetworkListViewModel(Context context) {
      super(context);
      initializeVariables();
   }

   private void initializeVariables() {
      items = new ObservableArrayList<>();
      emptyViewMessage = new ObservableField<>();
      emptyViewVisibility = new ObservableInt(View.INVISIBLE);
      isMoreItemToDownload = new ObservableBoolean(true);
      // ObservableBoolean notifies only when its value changes, so the loader row is toggled on
      // transitions, not on every set.
      isMoreItemToDownload.addOnPropertyChangedCallback(getMoreDownloadCallback());

   }

   private Observable.OnPropertyChangedCallback getMoreDownloadCallback() {
      return new Observable.OnPropertyChangedCallback() {
         @Override
         public void onPropertyChanged(Observable observable, int propertyId) {
            loaderItemViewmodel.loaderVisibility.set(isMoreItemToDownload.get() ? View.VISIBLE : View.GONE);
         }
      };
   }

   @Override
   public void retrieveData() {
      if(isMoreItemToDownload.get()) {
         CollectionConnection service = getService();
         if (service != null && getRequest() != null) {
            // On the first page the loader row is hidden and a sticky loading event is posted
            // instead, so subscribers that register later still receive the loading state.
            if (currentPage == 0) {
               loaderItemViewmodel.loaderVisibility.set(View.INVISIBLE);
               EventBus.getDefault().postSticky(new LoadingStateEvent(true));
            }

            service.enqueue(getRequest(), getCallback());

            // Later pages show the loader row at the end of the list while the request runs.
            if (currentPage > 0) {
               loaderItemViewmodel.loaderVisibility.set(View.VISIBLE);

            }
         } else {
            timber.log.Timber.i("Service was null");
         }
      }
   }

   /**
    * Example: currentPage 2 gives an offset of 2 * 10 = 20.
    */
   protected int getOffset() {
      return currentPage * ELEMENTS_PER_PAGE;
   }

   public void setCurrentPage(int currentPage) {
      this.currentPage = currentPage;
   }

   public void incrementCurrentPage() {
      increaseCurrentPageBy(1);
   }

   public void increaseCurrentPageBy(int pages) {
      currentPage += pages;
   }

   protected Callback2<Collection<T>> getCallback() {


      return new Callback2<Collection<T>>() {
         @Override
         public void onResult(Collection<T> result) {
            items.addAll(result);
            addLastDownloadedId();
            // A full page of 10 or more means more may exist; a page of 7 sets the flag false,
            // which hides the loader row through the property callback and stops later fetches.
            isMoreItemToDownload.set(result.size() >= ELEMENTS_PER_PAGE);
            displayEmptyViewIfNoItems();
            sendProgressVisibilityChagneEvent(false);
            clearSectionBadges();
         }

         // This branch treats the outcome as a connection problem: it posts the retry snackbar,
         // ends progress and hides the loader row.
         @Override
         public void onDone() {
            showConnectionProblemInfo();
            sendProgressVisibilityChagneEvent(false);
            displayEmptyViewIfNoItems();
            loaderItemViewmodel.loaderVisibility.set(View.GONE);
         }

      };

   }

   protected void addLastDownloadedId() {
      // Only the first page is saved, so after a reload the stored id comes from the newest fetch;
      // the size check keeps max() from being empty before get() is called.
      if(currentPage == 0 && items.size() > 0) {
         int lastId = getLastId();
         lastIdStore.saveLastId(getSectionTag(), lastId);
      }
   }

   private int getLastId() {
      // compareIds orders by ascending id, so max picks the item with the largest id.
      return com.annimon.stream.Stream.of(items).max(descendingIdComparator()).get().getId();
   }

   private Comparator<T> descendingIdComparator() {
      return DescendingIdComparator.getInstance();
   }

   static int compareIds(CommonListData value1, CommonListData value2) {
      return value1.getId() < value2.getId() ? -1 : (value1.getId() > value2.getId() ? 1: 0);
   }

   private void displayEmptyViewIfNoItems() {
      if (items == null || items.size() == 0) {
         emptyViewVisibility.set(View.VISIBLE);
      } else {
         emptyViewVisibility.set(View.INVISIBLE);
      }
   }

   protected abstract CollectionConnection getService();

   protected abstract BaseNetworkRequest getRequest();

   public LoaderItemViewModel getLoaderItemViewModel() {
      return loaderItemViewmodel;
   }

   protected void clearSectionBadges() {
      messenger.clearBadge(getSectionTag());
      messenger.clearBadge(getSectionTag());
   }

   public void setLoaderItemViewmodel(LoaderItemViewModel loaderItemViewmodel) {
      this.loaderItemViewmodel = loaderItemViewmodel;
   }

   public CharSequence getEmptyViewMessage() {
      return emptyViewMessage.get();
   }

   public ObservableInt getEmptyViewVisibility() {
      return emptyViewVisibility;
   }

   public abstract String getSectionTag();

   /**
    * The flag is set true before retrieveData because retrieveData skips the fetch while it is
    * false; with the page back at 0, the call hides the loader row and posts the sticky loading
    * event.
    */
   public void reloadData() {
      items.clear();
      setCurrentPage(0);
      isMoreItemToDownload.set(true);
      retrieveData();
   }

   public ObservableList<T> getItems() {
      return items;
   }
}
