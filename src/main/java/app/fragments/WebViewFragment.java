/*
 * Shows the web page named in the app's string resources inside a WebView, with a progress bar and
 * pull-to-refresh. onCreateView wires up the views and loads the page only when a network is
 * connected or connecting; otherwise it shows a toast. The two inner client classes share the
 * progressBar and refreshLayout fields. A page start shows both, progress updates fill the bar,
 * and a page finish hides the bar and stops the spinner. Releasing the back key posts message 1 to
 * handler, which moves the WebView back one page.
 */
package app.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.fragment.app.Fragment;

import com.arossdevs.kingpredictsapp.R;

public class WebViewFragment extends Fragment {

    public WebView webView;
    public View rootView;
    public ProgressBar progressBar;
    public SwipeRefreshLayout refreshLayout;


    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {


        // inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_join__vip, container, false);

        //Get a reference to the ProgressBar
        progressBar = rootView.findViewById(R.id.progressBar2);
        // Progress arrives from ProgressWebChromeClient on a 0 to 100 scale, so with a max of 100
        // each value can be set directly; 40 fills 40 percent of the bar.
        progressBar.setMax(100);


        //Get a reference to the SwipeRefreshLayout
        refreshLayout = rootView.findViewById(R.id.refresher);
        refreshLayout.setColorSchemeResources(R.color.blue, R.color.lightBlue, R.color.deepPurple, R.color.purple, R.color.pink, R.color.orange, R.color.red);



        // Get a reference to WebView
        webView = rootView.findViewById(R.id.webView);

        //Fine tune the webview and set the clients
            webView.setWebViewClient(new LoadingWebViewClient());
            // These settings apply to every page the view loads, including links followed through
            // LoadingWebViewClient.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setWebChromeClient(new ProgressWebChromeClient());

            webView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Matching on the up action means one press goes back once.
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP) && webView.canGoBack()) {
                        // The step back is passed to handler as message 1 rather than made here;
                        // returning true consumes the key event so it is not handled further.
                        handler.sendEmptyMessage(1);
                        return true;
                    }
                    return false;
                }
            });



        //Enable cookies
        CookieManager.getInstance().setAcceptCookie(true);

            //Set the webpage and load the content
                ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

                // getActiveNetworkInfo returns null when there is no active network, and the check
                // below treats that the same as being disconnected.
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                    webView.loadUrl(getString(R.string.web_url));
                }
                else {
                    // Nothing is loaded in this case, so the page stays blank until a later pull
                    // to refresh finds a network.
                    Toast.makeText(getContext(), "Network problem, please reload the page", Toast.LENGTH_SHORT).show();
                }

        //Add a swipe refresh listener
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // This repeats the connectivity check on every pull, so a refresh while offline
                // only shows the toast and stops the spinner.
                if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                    webView.loadUrl(getString(R.string.web_url));
                }
                else {
                    Toast.makeText(getContext(), "Network problem, please reload the page", Toast.LENGTH_SHORT).show();
                    // No page load starts on this path, so onPageFinished never runs to clear the
                    // spinner; it is stopped here instead.
                    refreshLayout.setRefreshing(false);
                }


            }
        });



        return rootView;
    }

    //The inner class that will work closely with the progress bar to show the progress of the web view
    public class ProgressWebChromeClient extends WebChromeClient {
        public ProgressWebChromeClient() {}
        @Override
        public void onProgressChanged( WebView view, int newProgress)
        {
            super.onProgressChanged(view, newProgress);
            progressBar.setProgress(newProgress);
            // At 100 the bar is hidden; onPageStarted makes it visible again for the next load.
            if (newProgress == 100)
            {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    //The WebViewClient Class to work closely with the progress bar
    public class LoadingWebViewClient extends WebViewClient {
        public LoadingWebViewClient() {}


        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading( WebView view, WebResourceRequest request) {
            // Every link loads in this same WebView and true is returned, so navigation stays
            // inside the fragment and builds the history that the back key steps through.
            view.loadUrl(request.getUrl().toString());

            return true;
        }

        /**
         * Gives the same handling for the form of the callback that receives a plain URL string.
         */
        public boolean shouldOverrideUrlLoading( WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished( WebView view,  String url)
        {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            // Stops the spinner whether the load came from a pull, the first load or a followed
            // link.
            refreshLayout.setRefreshing(false);
        }

        @Override
        public void onPageStarted( WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
            // Shows the spinner for every page load, not only for loads started by a pull.
            refreshLayout.setRefreshing(true);
            progressBar.setVisibility(View.VISIBLE);
        }






    }


    //For pressing the back button
    public Handler handler = new Handler() {
        @Override
        public void handleMessage( Message msg) {
            // Message 1 is sent only by the back key listener, which has already checked
            // canGoBack.
            if (msg.what == 1) {
                webView.goBack();
            }
        }
    };




    //Method for handling configuration changes
    @Override
    public void onConfigurationChanged( Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }
}
