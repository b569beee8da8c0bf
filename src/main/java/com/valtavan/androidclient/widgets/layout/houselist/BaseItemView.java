/*
 * Abstract base for collection list rows. It forwards the three standard view constructors to
 * BaseView unchanged and requires each subclass to render one BaseCollectModel through initData.
 * ItemOfAbroadView, ItemOfApartmentView and ItemOfGardenView each pair this with their own layout.
 */
package com.valtavan.androidclient.widgets.layout.houselist;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;

import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

/**
 * 子itemview的基类
 */
public abstract class BaseItemView extends BaseView {
    public BaseItemView(Context context) {
        super(context);
    }

    public BaseItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 填充数据进行显示
     * @param baseCollectModel
     */
    public abstract void initData(BaseCollectModel baseCollectModel);

}
