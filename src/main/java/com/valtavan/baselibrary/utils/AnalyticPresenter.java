/*
 * Builds a GET url from a report url, query pairs and the current data source, then queues it on a
 * shared OkHttp client. The public methods only choose the url and the pairs.
 */
package com.valtavan.baselibrary.utils;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.valtavan.baselibrary.analytics.NewhouseAnalyticEnum;
import com.valtavan.baselibrary.analytics.TopicEntranceEnum;
import com.valtavan.baselibrary.utils.base.IUrlRes;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports statistics to the server: exposures and clicks of new houses / advertising places
 * (spreadClick) and clicks on topic entrances (topicPush). Reports are sent in the background;
 * a failed report is only logged.
 */
public class AnalyticPresenter {
    private static final String TAG = "AnalyticPresenter";
    /**
     * One client serves all instances, so connections and threads are shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final LifecycleOwner owner;

    public AnalyticPresenter(LifecycleOwner owner) {
        this.owner = owner;
    }

    /**
     * keyValues alternate key and value. A pair with a null value is left out, and an odd trailing
     * key is ignored. Example: ("id", "12", "type", null) gives ?id=12&dataSource=SHENZHEN when
     * that is the current data source.
     */
    private void send(String url, String... keyValues) {
        HttpUrl base = url == null ? null : HttpUrl.parse(url);
        if (base == null) {
            Log.w(TAG, "no analytics url: " + url);
            return;
        }
        HttpUrl.Builder builder = base.newBuilder();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                builder.addQueryParameter(keyValues[i], keyValues[i + 1]);
            }
        }
        // Read at send time, so a temporary data source set in CacheManager applies here.
        builder.addQueryParameter("dataSource", CacheManager.getDataSource());
        CLIENT.newCall(new Request.Builder().url(builder.build()).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "report failed: " + call.request().url(), e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing releases the connection. Neither the body nor the status is checked, so
                // an error status passes silently.
                response.close();
            }
        });
    }

    /** An exposure / click / show of the new house (or advertising place) with the given id. */
    public void report(String id, NewhouseAnalyticEnum type) {
        // A null type sends the id alone, and a null id sends the type alone.
        send(IUrlRes.getSpreadClickUrl(), "id", id, "type", type == null ? null : type.name());
    }

    /**
     * Delegates to report unchanged, as do the next four methods.
     */
    public void countNewhouseEvent(String id, NewhouseAnalyticEnum type) {
        report(id, type);
    }

    public void sendAnalytic(String id, NewhouseAnalyticEnum type) {
        report(id, type);
    }

    public void reportAdvertise(String advertiseTypeId, NewhouseAnalyticEnum type) {
        report(advertiseTypeId, type);
    }

    public void sendAdvertiseEvent(String advertiseTypeId, NewhouseAnalyticEnum type) {
        report(advertiseTypeId, type);
    }

    public void reportNewhouseAnalytic(String advertiseTypeId, NewhouseAnalyticEnum type) {
        report(advertiseTypeId, type);
    }

    /** A click on a topic entrance of the given category, from the given page. */
    public void countTopicEntrance(String topicCategory, TopicEntranceEnum entrance) {
        // A null category or entrance leaves that parameter out, as send does.
        send(IUrlRes.getTopicPushUrl(), "topicCategory", topicCategory, "entrance", entrance == null ? null : entrance.name());
    }
}
