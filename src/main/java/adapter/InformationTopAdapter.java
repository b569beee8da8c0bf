/*
 * Binds each PushInfoBean row to a title, an unread-count badge and an icon chosen from its room
 * type.
 */
package adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.pojo.qchat.PushInfoBean;
import com.valtavan.user_qchat.R;

import java.util.List;

/**
 * 消息顶部我的信息列表头部
 */
public class InformationTopAdapter extends BaseQuickAdapter<PushInfoBean, BaseViewHolder> {

    public InformationTopAdapter(@Nullable List<PushInfoBean> data) {
        super(R.layout.layout_item_information_top, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushInfoBean item) {
        // A null item leaves the recycled row unchanged.
        if (item == null) return;

        helper.setText(R.id.tv_title, item.getTitle());

        TextView countTxt = helper.getView(R.id.tv_unread_count);
        // A count of zero or below hides the badge. A positive count is shown in full, with no 99+
        // cap like the one in the conversation list.
        if (item.getUnCount() > 0) {
            countTxt.setText(String.valueOf(item.getUnCount()));
            countTxt.setVisibility(View.VISIBLE);
        } else {
            countTxt.setVisibility(View.GONE);
        }
        ImageView imageView = helper.getView(R.id.iv_information);
        // An empty or null room type, or one outside the four listed, sets no image, so the view
        // keeps whatever icon the layout or an earlier binding of this recycled row left.
        if (!TextUtils.isEmpty(item.getRoomType())){
            switch (item.getRoomType()){
                case "SALE":
                    imageView.setImageResource(R.mipmap.icon_information_second);
                    break;
                case "NEWHOUSE":
                    imageView.setImageResource(R.mipmap.icon_information_newhouse);
                    break;
                case "VALTAVAN":
                    imageView.setImageResource(R.mipmap.icon_information_valtavan);
                    break;
                case "SERVICE":
                    imageView.setImageResource(R.mipmap.icon_information_service);
                    break;

            }
        }
    }
}
