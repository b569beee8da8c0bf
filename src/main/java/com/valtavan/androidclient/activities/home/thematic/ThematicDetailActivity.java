/*
 * Shows one home-page themed-topic screen by choosing a detail fragment from the entrance type
 * passed in the launching intent. A missing type falls back to GANGXU. JIANGJIA gets fragment B,
 * HAOZHAI and JINGXUAN get their own fragments, and every other type gets fragment A. The chosen
 * fragment is created by class name through the fragment factory. It receives the same type in its
 * arguments under the same key, and it is added to the container only on first creation.
 */
package com.valtavan.androidclient.activities.home.thematic;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.model.home.ThematicEntranceTypeEnum;
import com.valtavan.baselibrary.utils.StatusBarUtil;

@Route(path = "/thematic/detail")
public class ThematicDetailActivity extends MyBaseActivity {

    /**
     * Key used twice: for the intent extra read in onCreate and for the argument bundle handed to
     * the fragment, which reads it back with this constant.
     */
    public static final String EXTRA_ENTRANCE_TYPE = "toppic_entrance_type";

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBar(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected String getTitleText() {
        return "首页专题";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_themaitc_container);

        ThematicEntranceTypeEnum type = (ThematicEntranceTypeEnum) getIntent().getSerializableExtra(EXTRA_ENTRANCE_TYPE);
        // An intent without the extra (or with a null value) is treated as GANGXU, so it still
        // opens fragment A.
        if(type == null) {
            type=ThematicEntranceTypeEnum.GANGXU;
        }

        String fragmentClazz;
        // Several types map to the same fragment class. The type itself still reaches the fragment
        // through its arguments, and fragment A uses it to pick its header image and request
        // parameters.
        switch (type) {
            case TUIJIAN:
                fragmentClazz = ThematicDetailFragmentA.class.getName();
                break;
            case GANGXU:
                fragmentClazz = ThematicDetailFragmentA.class.getName();
                break;
            case QIANGSHOU:
                fragmentClazz = ThematicDetailFragmentA.class.getName();
                break;
            case JIANGJIA:
                fragmentClazz = ThematicDetailFragmentB.class.getName();
                break;
            case HAOZHAI:
                fragmentClazz = ThematicCHaozhaiDetailFragment.class.getName();
                break;
            case JINGXUAN:
                fragmentClazz = ThematicCNewHouseDetailFragment.class.getName();
                break;
            case SHENSHUI:
                fragmentClazz = ThematicDetailFragmentA.class.getName();
                break;
            case REMEN:
                fragmentClazz = ThematicDetailFragmentA.class.getName();
                break;
            case GAISHAN:
                fragmentClazz = ThematicDetailFragmentA.class.getName();
                break;
            default:
                fragmentClazz = ThematicDetailFragmentA.class.getName();
                break;
        }
        // A fresh instance is built even when state is being restored. It is then dropped by the
        // check below, because the manager re-attaches the saved fragment itself.
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(),fragmentClazz);
        if(fragment != null && savedInstanceState == null) {
            Bundle b = new Bundle();
            b.putSerializable(EXTRA_ENTRANCE_TYPE, type);
            fragment.setArguments(b);

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // The class name doubles as the fragment tag. On recreation after a configuration
            // change the manager restores the existing fragment, so it is only added when there
            // is no saved state.
            fragmentTransaction.add(R.id.frame_container, fragment, fragmentClazz);
            fragmentTransaction.commit();

        }

    }
}
