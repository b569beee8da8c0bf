/*
 * Shows second-hand house topics in a three-column grid and opens a topic when it is tapped.
 * setupViews inflates the layout, binds the RecyclerView field through ButterKnife, and builds a
 * SecondTopicAdapter over the topics given to the constructor. The one-argument constructor leaves
 * that list null. A tap sends an analytics event and then routes through ARouter, either to a web
 * page when the topic has a URL or to a thematic detail page. Each card's icon depends only on its
 * position: first, second, or any later one.
 */
package com.valtavan.baselibrary.widget.house;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.secondHandHouse.SecondHouseTopic;
import com.valtavan.baselibrary.widget.recyclerview.SpaceItemDecoration;

import java.util.List;

public class QFSecondHandListTopView extends LinearLayout{

    /**
     * Kept for the analytics call in openTopic.
     */
    private Context context;

    @BindView(R.id.rv_second_list_top)
    RecyclerView rv_second_list_top;
    /**
     * Read only once, when setupViews builds the adapter; stays null with the one-argument
     * constructor.
     */
    private List<SecondHouseTopic> topics;

    public QFSecondHandListTopView(Context context) {
        super(context);
        this.context = context;
        setupViews();
    }

    public QFSecondHandListTopView(Context context, List<SecondHouseTopic> topics) {
        super(context);
        this.context = context;
        // Must be assigned before setupViews, which hands it to the adapter.
        this.topics = topics;
        setupViews();
    }

    protected void setupViews(){
        LayoutInflater.from(getContext()).inflate(R.layout.layout_qf_second_hand_list_top, this,true);
        // Fills rv_second_list_top from the inflated layout, so it has to follow the inflate call
        // and come before the field is used.
        ButterKnife.bind(this);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),3);
        rv_second_list_top.setLayoutManager(layoutManager);
        // Keeps the grid out of nested scrolling with any scrolling parent.
        rv_second_list_top.setNestedScrollingEnabled(false);
        rv_second_list_top.addItemDecoration(new SpaceItemDecoration(ConvertUtils.a(8),0));
        SecondTopicAdapter adapter = new QFSecondHandListTopView.SecondTopicAdapter(topics);
        rv_second_list_top.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter,View view, int position) {
                // Skips positions that hold no item, so openTopic never receives a null from a
                // tap.
                if (adapter.getItem(position) == null){
                    return;
                }
                final SecondHouseTopic item = (SecondHouseTopic) adapter.getItem(position);
                openTopic(item);
            }
        });
    }

    private void openTopic(SecondHouseTopic topic) {
        if (topic != null){
            AnalyticsUtil.sendUsedThematicDetailEvent(context,topic.getId(),topic.getTitle());
            // The choice of route: a topic with a non-empty URL opens the web page with its title
            // and URL. A topic with a null or empty URL opens the thematic detail page with its
            // entrance type.
            if(!TextUtils.isEmpty(topic.getTopicUrl())){
                ARouter.getInstance().build("/qfweb_base/baseWeb").withString("title", topic.getTitle()).withString("url",topic.getTopicUrl()).navigation();
            }else{
                ARouter.getInstance().build("/thematic/detail").withSerializable("toppic_entrance_type", topic.getTopicEntranceType()).navigation();
            }
        }
    }

    public class SecondTopicAdapter extends BaseQuickAdapter<SecondHouseTopic,BaseViewHolder>{


        public SecondTopicAdapter( @Nullable List<SecondHouseTopic> data) {
            super(R.layout.item_second_hand_topic, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SecondHouseTopic item) {
            if (item == null){
                return;
            }
            ImageView imageView = helper.getView(R.id.iv_topic);
            // The position picks the icon: 0 gets the sale icon, 1 the second icon, and 2 or more
            // share the third icon. In a grid of five topics, three cards share that last icon.
            if(helper.getAdapterPosition() == 0){
                imageView.setImageResource(R.mipmap.icon_second_top_sale);
            } else if (helper.getAdapterPosition() ==1 ) {
                imageView.setImageResource(R.mipmap.icon_second_top_gangxu);
            } else {
                imageView.setImageResource(R.mipmap.icon_second_top_other);
            }
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_content, item.getDescription());
        }
    }
}
