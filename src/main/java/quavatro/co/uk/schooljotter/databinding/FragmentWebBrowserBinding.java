/*
 * Data binding for the web browser fragment. It loads the URL held by a
 * WebBrowserFragmentViewModel into a WebView and hosts an included bottom-bar binding. URL changes
 * reach onFieldChange, which sets bit 0x1. executeBindings then reloads the URL and always lets
 * the bottom bar run its own pending bindings. invalidateAll and hasPendingBindings cover both
 * this binding and the included one.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.schooljotter.general.utility.views.ViewUtils;
import quavatro.co.uk.schooljotter.webbrowser.viewmodels.WebBrowserFragmentViewModel;

public class FragmentWebBrowserBinding
  extends ViewDataBinding
{
  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private WebBrowserFragmentViewModel browser;
  public final BrowserBottomBarBinding bottomBar;
  /**
   * Bits guarded by this: 0x1 url, 0x2 bottom bar, 0x4 browser variable, 0x8 all. It starts fully
   * set until the constructor's invalidateAll sets it to 0x8.
   */
  private long mDirtyFlags = -1L;
  private final LinearLayout rootLayout;
  public final WebView webView;
  
  static
  {
    IncludedLayouts includes = new IncludedLayouts(3);
    sIncludes = includes;
    // The browser_bottom_bar layout is included inside the view at index 0, and its binding is
    // placed at index 2 of the mapped bindings.
    includes.setIncludes(0, new String[] { "browser_bottom_bar" }, new int[] { 2 }, new int[] { R.layout.browser_bottom_bar });
    sViewsWithIds = null;
  }
  
  public FragmentWebBrowserBinding(DataBindingComponent bindingComponent, View view)
  {
    super(bindingComponent, view, 2);
    // Three entries: 0 is the root LinearLayout, 1 the WebView and 2 the included bottom-bar
    // binding, which is attached with setContainedBinding.
    Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
    this.bottomBar = ((BrowserBottomBarBinding)bindings[2]);
    setContainedBinding(this.bottomBar);
    this.rootLayout = ((LinearLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.webView = ((WebView)bindings[1]);
    this.webView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  private boolean onChangeBottomBar(BrowserBottomBarBinding browserBottomBarBinding, int fieldId)
  {
    switch (fieldId)
    {
    case 0:
      synchronized (this)
      {
        // A bottom-bar change sets bit 0x2, which lies outside the 0xD mask, so it never reloads
        // the URL.
        this.mDirtyFlags |= 0x2;
        return true;
      }
    default: 
      return false;
    }
  }
  
  private boolean onChangeBrowserUrl(ObservableField<String> url, int fieldId)
  {
    switch (fieldId)
    {
    case 0:
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1;
        return true;
      }
    default: 
      return false;
    }
  }
  
  public static FragmentWebBrowserBinding bind(View view, DataBindingComponent bindingComponent)
  {
    if (!"layout/fragment_web_browser_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentWebBrowserBinding(bindingComponent, view);
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    switch (variableId)
    {
      case BR.viewModel:
        setBrowser((WebBrowserFragmentViewModel) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    boolean changed;
    switch (localFieldId)
    {
    case 0:
      changed = onChangeBrowserUrl((ObservableField)object, fieldId);
      break;
    case 1:
      changed = onChangeBottomBar((BrowserBottomBarBinding)object, fieldId);
      break;
    default:
      changed = false;
      break;
    }
    return changed;
  }
  
  @Override
  protected void executeBindings()
  {
    String url = null;
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    WebBrowserFragmentViewModel browserModel = this.browser;
    // 0xD covers url, browser and all. If only the url field changed, the flags are 0x1, so the
    // URL is re-read and loaded. A bottom-bar change alone, 0x2, skips both blocks.
    if ((dirtyFlags & 0xDL) != 0L)
    {
      ObservableField<String> urlField;
      if (browserModel != null) {
        urlField = browserModel.getUrl();
      } else {
        urlField = null;
      }
      // Re-registers slot 0 with the current url field so later changes trigger a rebind. It is
      // null when there is no model or no url field.
      updateRegistration(0, urlField);
      if (urlField != null) {
        url = urlField.get();
      }
    }
    if ((dirtyFlags & 0xDL) != 0L) {
      // url stays null when the model or its field is null, and that null is passed to
      // ViewUtils.loadUrl.
      ViewUtils.loadUrl(this.webView, url);
    }
    // Runs on every pass, whatever the flags, so pending bottom-bar changes are applied along with
    // this binding.
    executeBindingsOn(this.bottomBar);
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    // The bottom bar is checked after the lock is released, and pending changes in either binding
    // count.
    if (this.bottomBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 8L;
    }
    // The included binding is invalidated too, so the next pass refreshes both.
    this.bottomBar.invalidateAll();
    requestRebind();
  }
  
  public void setBrowser(WebBrowserFragmentViewModel webBrowserFragmentViewModel)
  {
    this.browser = webBrowserFragmentViewModel;
    synchronized (this)
    {
      // Bit 0x4 falls inside 0xD, so setting a new model re-reads its url on the next rebind.
      this.mDirtyFlags |= 0x4;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
}
