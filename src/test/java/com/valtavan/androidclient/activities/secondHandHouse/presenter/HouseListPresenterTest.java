/*
 * Calls HouseListPresenter directly against a local BackendServer and records what it hands back
 * through a stub HouseListView. One test asks for page 1 with a page size of 5 and checks the
 * delivered result, its paging fields and that loading was hidden; the other points the presenter
 * at a port with nothing listening and checks the error message. Results arrive asynchronously, so
 * each test waits until either data or a message has been recorded before asserting.
 */
package com.valtavan.androidclient.activities.secondHandHouse.presenter;

import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.valtavan.androidclient.activities.secondHandHouse.view.HouseListView;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.utils.base.IUrlRes;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import server.BackendServer;

/** The second-hand house list job: HouseListPresenter fetches a page from the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class HouseListPresenterTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        server.start(0);
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Keeps only the last data and message the presenter delivers; loading starts true so that
     * false later proves hideLoading was called.
     */
    static class RecordingView implements HouseListView {
        Object data;
        String message;
        boolean loading = true;

        /**
         * Both message callbacks write the same field, so the error test passes whichever one the
         * presenter uses.
         */
        @Override public void showMessage3(String message) { this.message = message; }
        @Override public <T> void showData(T data) { this.data = data; }
        @Override public void showLoading() { loading = true; }
        @Override public void showMessage(String message) { this.message = message; }
        @Override public void hideLoading() { loading = false; }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void firstPageIsLoadedPagedAndHidesTheLoadingState() throws Exception {
        RecordingView view = new RecordingView();
        Map<String, String> params = new HashMap<>();
        // Page 1 with size 5 makes the result smaller than the total, which the assertions below
        // rely on.
        params.put("currentPage", "1");
        params.put("pageSize", "5");
        new HouseListPresenter(view).loadListWithParams(IUrlRes.getHouseListUrl(), params);
        // Stops waiting on either outcome, so a failure shows up as the assertion below instead of
        // hanging.
        waitFor(() -> view.data != null || view.message != null);

        // The recorded message is put into the failure text, so a server error explains the
        // missing list.
        assertNotNull("no list delivered: " + view.message, view.data);
        assertFalse(view.loading);
        QFJSONResult<RecommendsResultBean<SecondhandDetailBean>> result =
                (QFJSONResult<RecommendsResultBean<SecondhandDetailBean>>) view.data;
        assertEquals("C0000", result.getStatus());
        assertEquals(5, result.getResult().getList().size());
        assertEquals(1, result.getResult().getCurrentPage());
        // A record count above 5 shows the server paged the list instead of returning everything.
        assertTrue(result.getResult().getRecordCount() > 5);
    }

    @Test
    public void anUnreachableServerIsReportedAsANetworkError() throws Exception {
        RecordingView view = new RecordingView();
        // Nothing answers on port 1 of the local host, so the request fails before any reply.
        new HouseListPresenter(view).loadList("http://127.0.0.1:1/room/list");
        waitFor(() -> view.data != null || view.message != null);

        // The presenter reports the failure with this fixed text rather than the exception's own
        // message.
        assertEquals("网络错误", view.message);
        assertFalse(view.loading);
    }
}
