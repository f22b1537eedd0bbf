/*
 * Shows a page in a WebView driven by WebBrowserFragmentViewModel. Views are inflated and bound in
 * initViews during super.onCreateView. Each onStart reads the fragment arguments into the view
 * model, then loads its URL, installs its clients and download listener, and wires the bottom back
 * and forward buttons. onStop halts loading, drops the chrome client and pauses the WebView, which
 * the next onStart resumes.
 */
package quavatro.co.uk.schooljotter.webbrowser.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.databinding.FragmentWebBrowserBinding;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.ViewModelFragment;
import quavatro.co.uk.schooljotter.webbrowser.di.WebBrowserViewComponent;
import quavatro.co.uk.schooljotter.webbrowser.viewmodels.WebBrowserFragmentViewModel;

public class WebBrowserFragment extends ViewModelFragment<WebBrowserFragmentViewModel> {
    FragmentWebBrowserBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // getRoot below relies on super.onCreateView having called initViews, the only place
        // binding is set.
        super.onCreateView(inflater, container, savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no injected view model the page is never loaded and the buttons stay unwired;
        // initViews logs the same case.
        if (viewModel != null) {
            // handleArguments must run first, because it sets the URL that bindWebView loads.
            viewModel.handleArguments(getArguments());
            bindWebView();
            bindListeners();
        }

    }

    @Override
    protected void initViewModel() {
        WebBrowserViewComponent.builder()
                .appComponent(Application.getInstance().getComponent())
                .build()
                .inject(this);
    }

    private void bindListeners() {
        binding.bottomBar.forwardButton
                .setOnClickListener(createNavigationClickListener(false));
        binding.bottomBar.backButton
                .setOnClickListener(createNavigationClickListener(true));
    }

    private View.OnClickListener createNavigationClickListener(boolean goBack) {
        return WebBrowserNavigationClickListener.create(this, goBack);
    }

    private void bindWebView() {
        // Resumes the WebView that onStop paused.
        binding.webView.onResume();
        binding.webView.loadUrl(viewModel.getUrl().get());
        binding.webView.setWebChromeClient(viewModel.getWebChromeClient());
        binding.webView.setWebViewClient(viewModel.getWebViewClient());
        binding.webView.setDownloadListener(viewModel.getDownloadListener());
        // JavaScript and DOM storage are on for pages that need script and local storage; overview
        // mode with a wide viewport fits the page width to the screen.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_web_browser,
                container,
                false);
        if (viewModel == null) {
            timber.log.Timber.d("Web browser, no vm while binding");
        } else {
            binding.setBrowser(viewModel);
            binding.bottomBar.setBrowser(viewModel.getToolbarViewModel());
        }
    }

    @Override
    public void onStop() {
        binding.webView.stopLoading();
        // Dropping the chrome client means no further progress callbacks, and so no
        // LoadingStateEvent posts, while the fragment is stopped.
        binding.webView.setWebChromeClient(null);
        binding.webView.onPause();
        super.onStop();
    }
}
