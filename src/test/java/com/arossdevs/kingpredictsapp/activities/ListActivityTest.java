/*
 * Robolectric tests that start ListActivity and drive its three tabs: two lists fed from a JSON
 * file named by the firestore.data system property, and a web tab. Helpers write that file, find a
 * page among the top-level fragments' child fragments and run the main looper so the posted
 * snapshot callbacks arrive. They also fake a pull by calling SwipeRefreshLayout's private
 * listener. tearDown clears the property, so a test that writes no file starts with none.
 */
package com.arossdevs.kingpredictsapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.PostItem;
import app.fragments.DailyTwoPlusFragment;
import app.fragments.DocumentsFragment;
import app.fragments.TabsFragment;
import app.fragments.WebViewFragment;

import com.arossdevs.kingpredictsapp.R;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {
    /**
     * A fresh folder for each test holds the data file, and JUnit deletes it after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by start(), and read by page() and the destroy steps; start() replaces it when called
     * twice.
     */
    private ActivityController<ListActivity> controller;

    @After
    public void tearDown() {
        // System properties are global to the JVM, so without this one test's file would feed the
        // next test's queries.
        System.clearProperty("firestore.data");
    }

    private void start() {
        // setup() takes the activity to resumed; idle() then runs what was posted to the main
        // looper, which includes the stub query's first file check.
        controller = Robolectric.buildActivity(ListActivity.class).setup();
        idle();
    }

    private static void idle() {
        // Runs only tasks that are already due, so the stub's one-second re-checks stay queued
        // until idleFor advances the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Fragment> T page(Class<T> type) {
        // The pages sit in the child fragment managers of the top-level fragments, not in the
        // activity's own manager.
        for (Fragment tabs : controller.get().getSupportFragmentManager().getFragments()) {
            for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) {
                    return type.cast(page);
                }
            }
        }
        throw new AssertionError("no page " + type);
    }

    private void data(String json) throws Exception {
        File file = new File(folder.getRoot(), "data.json");
        // Every single quote becomes a double quote so that JSON fits inside Java strings; values
        // therefore cannot contain an apostrophe.
        Files.write(file.toPath(), json.replace('\'', '"').getBytes("UTF-8"));
        // Set only after the write, so a query never sees the new path before the file exists.
        System.setProperty("firestore.data", file.getPath());
    }

    private static List<String> titles(List<Object> items) {
        List<String> titles = new ArrayList<>();
        for (Object item : items) {
            // Like the adapter, this assumes each list item is a PostItem.
            titles.add(((PostItem) item).title);
        }
        return titles;
    }

    /** As the pull gesture does: the spinner starts, then the listener is told. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // setRefreshing(true) shows the spinner without notifying the listener, so the helper
        // calls onRefresh itself, as a real gesture would.
        layout.setRefreshing(true);
        // The listener has no getter, so it is read through the private field.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // Lets the refresh's posted results reach the list before the caller asserts.
        idle();
    }

    @Test
    public void startShowsThreeTabsBoundToThePager() {
        start();

        // Index 0 is TabsFragment, the one fragment ListActivity adds.
        TabsFragment tabsFragment = (TabsFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        TabLayout tabs = tabsFragment.tabLayout;
        assertEquals(3, tabs.getTabCount());
        assertEquals("Documents", tabs.getTabAt(0).getText());
        assertEquals("Daily Two Plus", tabs.getTabAt(1).getText());
        assertEquals("Join VIP", tabs.getTabAt(2).getText());
        // Selecting a tab must move the pager, which proves that the tabs and the pager are
        // linked.
        tabs.getTabAt(2).select();
        assertEquals(2, tabsFragment.viewPager.getCurrentItem());
    }

    @Test
    public void documentsShowNewestFirstWithTheirFieldsAndABanner() throws Exception {
        // The file order is dates 1, 3, 2. Sorting by date, highest first, must give c(3) New,
        // b(2) Mid, a(1) Old.
        data("{'Documents': ["
                + "{'id': 'a', 'title': 'Old', 'description': 'd1', 'link': 'https://a', 'time': '9:00', 'date': 1},"
                + "{'id': 'c', 'title': 'New', 'description': 'd3', 'link': 'https://c', 'time': '11:00', 'date': 3},"
                + "{'id': 'b', 'title': 'Mid', 'description': 'd2', 'link': 'https://b', 'time': '10:00', 'date': 2}]}");
        start();

        DocumentsFragment documents = page(DocumentsFragment.class);
        assertEquals(List.of("New", "Mid", "Old"), titles(documents.items));
        assertFalse(documents.refreshLayout.isRefreshing());
        RecyclerView list = documents.recyclerView;
        // RecyclerView creates no rows until it is measured and laid out, and
        // findViewHolderForAdapterPosition needs a row at position 0.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(3, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("New", ((TextView) row.itemView.findViewById(R.id.title)).getText().toString());
        assertEquals("https://c", ((TextView) row.itemView.findViewById(R.id.link)).getText().toString());

        // The banner stub only records what it is given, so these checks read the ad unit id, the
        // load call and the listener the fragment set.
        assertEquals("YOUR_MOPUB_AD_UNIT_ID", documents.adView.adUnitId);
        assertTrue(documents.adView.loaded);
        assertSame(documents, documents.adView.bannerAdListener);
        // Destroying the activity must reach the banner's destroy call.
        controller.destroy();
        assertTrue(documents.adView.destroyed);
    }

    @Test
    public void documentsPullShowsTheEditedFileWithoutDuplicates() throws Exception {
        data("{'Documents': [{'title': 'One', 'date': 1}]}");
        start();
        // The file is rewritten after the first read, so only the pull can bring in Two. Two items
        // rather than three means the list is replaced on refresh, not appended to.
        data("{'Documents': [{'title': 'One', 'date': 1}, {'title': 'Two', 'date': 2}]}");

        DocumentsFragment documents = page(DocumentsFragment.class);
        pull(documents.refreshLayout);
        assertEquals(List.of("Two", "One"), titles(documents.items));
        assertEquals("Always swipe down to refresh", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedQueryStopsTheSpinnerAndToastsWhy() {
        // This path is never written, so the read fails with an IOException that the stub reports
        // as "Cannot read the data file ...".
        System.setProperty("firestore.data", new File(folder.getRoot(), "missing.json").getPath());
        start();

        assertFalse(page(DocumentsFragment.class).refreshLayout.isRefreshing());
        assertFalse(page(DailyTwoPlusFragment.class).refreshLayout.isRefreshing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cannot read the data file"));
        // Two toasts, one from each list tab's failed query.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void pullsKeepOneListenerAndDestroyEndsIt() throws Exception {
        data("{'Documents': [{'title': 'Kept', 'date': 1}]}");
        start();
        DocumentsFragment documents = page(DocumentsFragment.class);
        // Both tabs are pulled so that any extra listeners a pull might register would be running
        // in the checks below.
        pull(documents.refreshLayout);
        pull(page(DailyTwoPlusFragment.class).refreshLayout);
        File file = new File(System.getProperty("firestore.data"));
        // A lone brace is not valid JSON, so the next check must fail rather than deliver posts.
        Files.write(file.toPath(), "{".getBytes("UTF-8"));
        // Moves the modified time well past the last one seen, so the stub's time comparison
        // surely registers a change even on a file system with coarse times.
        file.setLastModified(file.lastModified() + 5000);
        ShadowToast.reset();
        // One second runs each listener's next periodic check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Exactly one failure toast per list tab shows that the pulls left one listener each; a
        // failed update also leaves the old list in place.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(List.of("Kept"), titles(documents.items));

        controller.destroy();
        file.setLastModified(file.lastModified() + 5000);
        // After destroy, the same file change must bring no new toast, so every listener was
        // removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void dailyTwoPlusShowsItsOwnCollectionAndPullsAgain() throws Exception {
        data("{'Documents': [{'title': 'Doc', 'date': 9}], 'Daily Two Plus': [{'title': 'Tip A', 'date': 1}]}");
        start();
        // The rewrite drops Documents; the Daily tab must still show only its first read until it
        // is pulled.
        data("{'Daily Two Plus': [{'title': 'Tip A', 'date': 1}, {'title': 'Tip B', 'date': 2}]}");

        DailyTwoPlusFragment daily = page(DailyTwoPlusFragment.class);
        assertEquals(List.of("Tip A"), titles(daily.items));
        pull(daily.refreshLayout);
        // Tip B has date 2, so it comes first.
        assertEquals(List.of("Tip B", "Tip A"), titles(daily.items));
        assertEquals("Always swipe down to refresh", ShadowToast.getTextOfLatestToast());
    }

    private static WebResourceRequest request(String url) {
        // Every method of this proxy returns the Uri, which serves a client that only calls
        // getUrl.
        return (WebResourceRequest) Proxy.newProxyInstance(ListActivityTest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }

    @Test
    public void webTabLoadsItsPageFollowsProgressAndKeepsLinksInside() {
        start();
        WebViewFragment web = page(WebViewFragment.class);
        ShadowWebView browser = shadowOf(web.webView);
        String home = web.getString(R.string.web_url);
        assertEquals(home, browser.getLastLoadedUrl());

        WebViewClient client = browser.getWebViewClient();
        // A page start must show both the pull spinner and the progress bar.
        client.onPageStarted(web.webView, home, null);
        assertTrue(web.refreshLayout.isRefreshing());
        assertEquals(View.VISIBLE, web.progressBar.getVisibility());
        browser.getWebChromeClient().onProgressChanged(web.webView, 40);
        assertEquals(40, web.progressBar.getProgress());
        // Progress 100 hides the bar even before the page finishes.
        browser.getWebChromeClient().onProgressChanged(web.webView, 100);
        assertEquals(View.GONE, web.progressBar.getVisibility());
        // A second start followed by finish, with no 100 in between: finish alone must hide the
        // bar and stop the spinner.
        client.onPageStarted(web.webView, home, null);
        client.onPageFinished(web.webView, home);
        assertEquals(View.GONE, web.progressBar.getVisibility());
        assertFalse(web.refreshLayout.isRefreshing());

        // Returning true means the client keeps the link and loads it in this WebView.
        assertTrue(client.shouldOverrideUrlLoading(web.webView, request("https://example.com/next")));
        assertEquals("https://example.com/next", browser.getLastLoadedUrl());
    }

    @Test
    public void webTabPullReloadsWhenConnectedAndToastsWhenOffline() throws Exception {
        // An empty data file lets the list queries succeed without toasts that would hide the web
        // tab's own toast.
        data("{}");
        start();
        WebViewFragment web = page(WebViewFragment.class);
        web.webView.loadUrl("https://example.com/next");
        pull(web.refreshLayout);
        // The pull reloads the home page, not the page currently shown.
        assertEquals(web.getString(R.string.web_url), shadowOf(web.webView).getLastLoadedUrl());

        ConnectivityManager network = (ConnectivityManager) web.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the fragment must treat the device as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        web.webView.loadUrl("https://example.com/next");
        pull(web.refreshLayout);
        // Offline, the pull leaves the current page, shows a toast and stops the spinner.
        assertEquals("https://example.com/next", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals("Network problem, please reload the page", ShadowToast.getTextOfLatestToast());
        assertFalse(web.refreshLayout.isRefreshing());

        // A second activity started while still offline loads nothing when created and shows the
        // same toast.
        start();
        assertEquals(null, shadowOf(page(WebViewFragment.class).webView).getLastLoadedUrl());
        assertEquals("Network problem, please reload the page", ShadowToast.getTextOfLatestToast());
    }

    /** The key listener the WebView's engine hands a key to, as View.dispatchKeyEvent does. */
    private static View.OnKeyListener keyListener(View view) throws Exception {
        // View keeps its key listener inside a private ListenerInfo object that has no getter.
        Field info = View.class.getDeclaredField("mListenerInfo");
        info.setAccessible(true);
        Field listener = info.getType().getDeclaredField("mOnKeyListener");
        listener.setAccessible(true);
        return (View.OnKeyListener) listener.get(info.get(view));
    }

    @Test
    public void webTabBackKeyGoesBackOnlyWithHistory() throws Exception {
        start();
        WebViewFragment web = page(WebViewFragment.class);
        ShadowWebView browser = shadowOf(web.webView);
        // With a single history entry there is nothing to go back to, so the listener must return
        // false and let the back key pass.
        browser.pushEntryToHistory(web.getString(R.string.web_url));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        View.OnKeyListener keys = keyListener(web.webView);
        assertFalse(keys.onKey(web.webView, KeyEvent.KEYCODE_BACK, back));

        browser.pushEntryToHistory("https://example.com/next");
        // With two entries the key is consumed and one goBack follows.
        assertTrue(keys.onKey(web.webView, KeyEvent.KEYCODE_BACK, back));
        // Runs anything the listener posted before goBack calls are counted.
        idle();
        assertEquals(1, browser.getGoBackInvocations());
    }
}
