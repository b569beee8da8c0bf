/*
 * Maps home-menu keys to icons and to router destinations, and maps banner jump types to
 * destinations. openMenu and handleBannerJump work the same way. Each chooses a route path and,
 * when the target needs extras, a Postcard. If a Postcard was built it is navigated. Otherwise a
 * non-empty path gets a plain build-and-navigate, and an empty path means nothing is opened. The
 * two private helpers build the ordered tab list that both the SALE and GARDEN menu entries pass
 * to the combine list route: one list starts from SALE and the other from GARDEN. All methods are
 * static and share no state.
 */
package com.valtavan.androidclient.activities.home.view.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.baselibrary.model.combine.CombineTitleBeanEnum;
import com.valtavan.baselibrary.model.home.BannerBean;
import com.valtavan.baselibrary.model.home.Menu;
import com.valtavan.baselibrary.model.officeBuilding.OfficeEnum;
import com.valtavan.baselibrary.model.qfenum.HomeMenuEnum;
import com.valtavan.baselibrary.qenums.JumpEnum;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.utils.map.MapUtil;
import com.valtavan.user.map.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MenuUtil {
    /**
     * 格局icon of menu
     *
     * @param key
     * @return
     */
    public static int getMenuIcon(String key) {
        // The enum name is the receiver of equals, so a null key matches nothing and falls through
        // to the default icon instead of throwing.
        if (HomeMenuEnum.SCHOOL_HOUSE.name().equals(key)) {
            return R.mipmap.ic_main_home_menu_sub_school;
        } else if (HomeMenuEnum.ENTRUST.name().equals(key)) {
            return R.mipmap.ic_main_home_menu_sub_entrust;
        } else if (HomeMenuEnum.MAP_HOUSE.name().equals(key)) {
            return R.mipmap.ic_main_home_menu_sub_map;
        } else if (HomeMenuEnum.HW_HOMEKIT.name().equals(key)) {
            return R.mipmap.ic_main_home_menu_sub_abroad1;
        } else if (HomeMenuEnum.TRANSACTION.name().equals(key)) {
            return R.mipmap.ic_main_home_menu_sub_transaction;
        } else if (HomeMenuEnum.EVALUATE_HOUSE.name().equals(key)) {
            return R.mipmap.ic_main_home_menu_sub_evaluate;
        } else if (HomeMenuEnum.METRO.name().equals(key)) {
            return R.mipmap.ic_main_home_menu_sub_metro;
        }else if (HomeMenuEnum.GROUPBUY.name().equals(key)) {
            return R.mipmap.ic_main_home_menu_sub_groupbuy;
        } else if (HomeMenuEnum.APARTMENT.name().equals(key)) {
            return R.mipmap.ic_main_home_menu_sub_apartment;
        } else if (HomeMenuEnum.CALCULATOR.name().equals(key)) {
            return R.mipmap.ic_main_home_menu_sub_caculator;
        } else if (HomeMenuEnum.CALCULATOR_TAX.name().equals(key)) {
            return R.mipmap.ic_main_home_menu_sub_tax;
        } else if (HomeMenuEnum.SELECT_HOUSE.name().equals(key)) {
            return R.mipmap.ic_main_home_menu_sub_find_house;
        } else if (HomeMenuEnum.FIND_HOUSE.name().equals(key)) {
            return R.mipmap.ic_main_home_menu_sub_find_broker;
        } else if (HomeMenuEnum.PURCHASE_QUALIFICATION.name().equals(key)) {
            return R.mipmap.ic_main_home_menu_sub_buy_test;
        } else if (HomeMenuEnum.BAIKE.name().equals(key)) {
            return R.mipmap.ic_main_home_menu_sub_wiki;
        }else if (HomeMenuEnum.DAWANQU.name().equals(key)) {
            return R.mipmap.ic_main_home_dawanqu;
        }  else if (HomeMenuEnum.GARDEN.name().equals(key)) {
            return R.mipmap.ic_main_home_garden;
        }
        // Fallback for any key not matched above, including null and keys such as SALE, NEWHOUSE,
        // RENT or OFFICE that have no branch here.
        return R.mipmap.ic_main_home_menu_sub_wiki;
    }

    /**
     * 获取排序过的组合搜列表标题
     */
    private static ArrayList<CombineTitleBeanEnum> getSortedCombineTitles(List<Menu> subMenus) {
        // SALE is always present before the loop, so the result has at least one entry even when
        // subMenus is empty. subMenus itself must be non-null, because size() is called on it.
        ArrayList<CombineTitleBeanEnum> combineTitles = new ArrayList<>();
        combineTitles.add(CombineTitleBeanEnum.SALE);
        for (int i = 0; i < subMenus.size(); i++) {
            Menu data = subMenus.get(i);
            String key = data.getKey();
            // Only NEWHOUSE, TRANSACTION and GARDEN sub-menus add a tab. Other keys are skipped,
            // and a key that appears twice adds its tab twice because nothing removes duplicates.
            if (HomeMenuEnum.NEWHOUSE.name().equals(key)) {
                combineTitles.add(CombineTitleBeanEnum.NEWHOUSE);
            } else if (HomeMenuEnum.TRANSACTION.name().equals(key)) {
                combineTitles.add(CombineTitleBeanEnum.DEALHISTORY);
            } else if (HomeMenuEnum.GARDEN.name().equals(key)) {
                combineTitles.add(CombineTitleBeanEnum.GARDEN);
            }
        }
        // Insertion order is replaced by ascending getSortLevel. For example, sub-menus [GARDEN,
        // TRANSACTION] give [SALE, GARDEN, DEALHISTORY] before sorting, and the final order
        // depends only on each value's level. Collections.sort is stable, so titles with equal
        // levels keep their insertion order.
        Collections.sort(combineTitles, new Comparator<CombineTitleBeanEnum>() {
            @Override
            public int compare(CombineTitleBeanEnum lhs, CombineTitleBeanEnum rhs) {
                int lhsSortLevel = lhs.getSortLevel();
                int rhsSortLevel = rhs.getSortLevel();
                if (lhsSortLevel == rhsSortLevel) {
                    return 0;
                }
                // Comparing with > instead of subtracting keeps the result correct for any pair of
                // int levels, with no overflow.
                return lhsSortLevel > rhsSortLevel ? 1 : -1;
            }
        });
        return combineTitles;
    }

    /**
     * 格局点击事件路由
     *
     * @param context
     * @param menu
     * @param subMenus 二级列表中，排序用
     */
    public static void openMenu(Context context, Menu menu, List<Menu> subMenus) {
        // menu must be non-null. A null or empty key skips the whole method, so nothing opens.
        String key = menu.getKey();
        if (!TextUtils.isEmpty(key)) {
            // An empty path is the "nothing to route" marker. Branches that open a screen
            // themselves, or set no path, leave it empty so the final step navigates nowhere.
            String path = "";
            // The ARouter singleton; a Postcard is built from it only
            // when extras are needed.
            ARouter router = ARouter.getInstance();
            // Stays null unless a branch needs extras. A non-null Postcard takes precedence over
            // path at the end.
            Postcard p = null;
            if (HomeMenuEnum.SALE.name().equals(key)) {
                path = "/house/combine/list";
                // The sorted tab list is sent as a Serializable under the key "framgent_name". The
                // receiving screen must read that exact key.
                p = router.build(path).withSerializable("framgent_name", getSortedCombineTitles(subMenus));
            } else if (HomeMenuEnum.NEWHOUSE.name().equals(key)) {
                path = "/newhouse_module/home";
            } else if (HomeMenuEnum.RENT.name().equals(key)) {
                path = "/rent/home";
            } else if (HomeMenuEnum.OFFICE.name().equals(key)) {
                path = "/office/list";
            } else if (HomeMenuEnum.SCHOOL_HOUSE.name().equals(key)) {
                path = "/school/home";
            } else if (HomeMenuEnum.ENTRUST.name().equals(key)) {
                path = "/entrust/release";
            } else if (HomeMenuEnum.MAP_HOUSE.name().equals(key)) {
                // This entry opens through MapUtil directly, so path stays empty and no router
                // navigation follows.
                MapUtil.openMapHouse(context);
            } else if (HomeMenuEnum.HW_HOMEKIT.name().equals(key)) {
                path = "/abroad/home";
            } else if (HomeMenuEnum.EVALUATE_HOUSE.name().equals(key)) {
                path = "/house/evaluate";
            } else if (HomeMenuEnum.TRANSACTION.name().equals(key)) {
                path = "/deal/list";
            } else if (HomeMenuEnum.METRO.name().equals(key)) {
                path = "/metro/home";
            } else if (HomeMenuEnum.GARDEN.name().equals(key)) {
                // Shares the combine list route with SALE, but its tab list is built by
                // getGardenSortedTitles, starting from GARDEN. path is left empty because the
                // Postcard alone drives navigation.
                p = router.build("/house/combine/list").withSerializable("framgent_name", getGardenSortedTitles(subMenus));
            } else if (HomeMenuEnum.GROUPBUY.name().equals(key)) {
                path = "/newhouse_module/preference";
            } else if (HomeMenuEnum.APARTMENT.name().equals(key)) {
            } else if (HomeMenuEnum.CALCULATOR.name().equals(key)) {
                path = "/qfweb_base/baseWeb";
                // The page title is a fixed label. The URL comes from the menu item, so an empty
                // URL from the menu data reaches the web page unchanged.
                p = router.build(path).withString("title", "房贷计算器").withString("url", menu.getUrl());
            } else if (HomeMenuEnum.CALCULATOR_TAX.name().equals(key)) {
                path = "/calc/taxes";
            } else if (HomeMenuEnum.SELECT_HOUSE.name().equals(key)) {
                path = "/findhouse/home";
            } else if (HomeMenuEnum.FIND_HOUSE.name().equals(key)) {
                path = "/broker2/list";
            } else if (HomeMenuEnum.PURCHASE_QUALIFICATION.name().equals(key)) {
                path = "/qfweb/prediction";
                p = router.build(path).withString("title", "购房资质测试").withString("url", menu.getUrl());
            } else if (HomeMenuEnum.BAIKE.name().equals(key)) {
                path = "/wiki/home";
            }else if (HomeMenuEnum.DAWANQU.name().equals(key)) {
                path = "/qfweb/aroundGuangdong";
                p = router.build(path).withString("title", "大湾区").withString("url", menu.getUrl());
            }else {
                // Any non-empty key not listed above falls back to the sale list route.
                path = "/sale/list";
            }

            // The Postcard is checked first because several branches set both fields. Building
            // again from path would drop the extras attached to p.
            if (p != null) {
                p.navigation();
            } else if (!TextUtils.isEmpty(path)) {
                router.build(path).navigation();
            }
        }
    }

    /**
     * 获取排序过的花园列表标题
     */
    private static ArrayList<CombineTitleBeanEnum> getGardenSortedTitles(List<Menu> subMenus) {
        // The garden variant puts GARDEN first. It accepts only SALE and TRANSACTION sub-menus, so
        // NEWHOUSE or GARDEN entries in subMenus add nothing.
        ArrayList<CombineTitleBeanEnum> combineTitles = new ArrayList<>();
        combineTitles.add(CombineTitleBeanEnum.GARDEN);
        for (int i = 0; i < subMenus.size(); i++) {
            Menu data = subMenus.get(i);
            String key = data.getKey();
            if (HomeMenuEnum.SALE.name().equals(key)) {
                combineTitles.add(CombineTitleBeanEnum.SALE);
            } else if (HomeMenuEnum.TRANSACTION.name().equals(key)) {
                combineTitles.add(CombineTitleBeanEnum.DEALHISTORY);
            }
        }
        // Ordered by getGardenSortLevel rather than getSortLevel, so the same titles can come out
        // in a different order than in the SALE list.
        Collections.sort(combineTitles, new Comparator<CombineTitleBeanEnum>() {
            @Override
            public int compare(CombineTitleBeanEnum lhs, CombineTitleBeanEnum rhs) {
                int lhsSortLevel = lhs.getGardenSortLevel();
                int rhsSortLevel = rhs.getGardenSortLevel();
                if (lhsSortLevel == rhsSortLevel) {
                    return 0;
                }
                return lhsSortLevel > rhsSortLevel ? 1 : -1;
            }
        });
        return combineTitles;
    }

    /**
     * banner点击跳转事件处理
     *
     * @param context
     * @param bannerBean
     */
    public static void handleBannerJump(Context context, BannerBean bannerBean) {
        // A null banner, or one with an empty jump type, does nothing.
        if (bannerBean != null && !TextUtils.isEmpty(bannerBean.getAdJumpEnum())) {
            String path = "";
            ARouter router = ARouter.getInstance();
            Postcard p = null;
            switch (JumpEnum.getJumpEnum(bannerBean.getAdJumpEnum())) {
                case URL:
                    // Opens the web view directly. p and path stay unset, so the navigation step
                    // at the end does nothing for this case.
                    QFWebViewActivity.launchWebView(context, bannerBean.getTitle(), bannerBean.getUrl(), bannerBean.getRemark(), bannerBean.getPictureUrl(), true);
                    break;
                case NEWHOUSE_LIST_PAGE:
                    path = "/newhouse_module/list";
                    p = router.build(path);
                    // The parameter list is attached only when it is non-empty. The new-house list
                    // reads it under "top_adv_banner", while the sale, rent and office lists use
                    // "param".
                    if (bannerBean.getParamContentList() != null && !bannerBean.getParamContentList().isEmpty()) {
                        p.withParcelableArrayList("top_adv_banner", bannerBean.getParamContentList());
                    }
                    break;
                case NEWHOUSE_DETAIL_PAGE:
                    path = "/newhouse/detail";
                    p = router.build(path).withString("loupanId", bannerBean.getEntityId());
                    break;
                case SALE_LIST_PAGE:
                    path = "/sale/list";
                    p = router.build(path);
                    if (bannerBean.getParamContentList() != null && !bannerBean.getParamContentList().isEmpty()) {
                        p.withParcelableArrayList("param", bannerBean.getParamContentList());
                    }
                    // sale and rent banners are separated by the bizType string, "SALE" or "RENT".
                    p.withString("bizType", "SALE");
                    break;
                case SALE_DETAIL_PAGE:
                    p = router.build("/house/detail").withString("loupanId",
                            bannerBean.getEntityId()).withString("bizType", "SALE");
                    path = "/house/detail";
                    break;
                case RENT_LIST_PAGE:
                    path = "/rent/list";
                    p = router.build(path);
                    if (bannerBean.getParamContentList() != null && !bannerBean.getParamContentList().isEmpty()) {
                        p.withParcelableArrayList("param", bannerBean.getParamContentList());
                    }
                    p.withString("bizType", "RENT");
                    break;
                case RENT_DETAIL_PAGE:
                    p = router.build("/house/detail").withString("loupanId",
                            bannerBean.getEntityId()).withString("bizType", "RENT");
                    path = "/house/detail";
                    break;
                case OFFICE_RENT_LIST_PAGE:
                    p = router.build("/office/list");
                    if (bannerBean.getParamContentList() != null && !bannerBean.getParamContentList().isEmpty()) {
                        p.withParcelableArrayList("param", bannerBean.getParamContentList());
                    }
                    // Both office list cases use one route and differ only in the OfficeEnum
                    // extra, RENT here and SALE below.
                    p.withSerializable("OFFICE", OfficeEnum.RENT);
                    path = "/office/list";
                    break;
                case OFFICE_RENT_DETAIL_PAGE:
                    // path is not set here, so this case depends entirely on the Postcard being
                    // non-null.
                    p = router.build("/office/detail").withString("loupanId",
                            bannerBean.getEntityId()).withString("bizType", "RENT");
                    break;
                case OFFICE_SALE_LIST_PAGE:
                    p = router.build("/office/list");
                    if (bannerBean.getParamContentList() != null && !bannerBean.getParamContentList().isEmpty()) {
                        p.withParcelableArrayList("param", bannerBean.getParamContentList());
                    }
                    p.withSerializable("OFFICE", OfficeEnum.SALE);
                    path = "/office/list";
                    break;
                case OFFICE_SALE_DETAIL_PAGE:
                    p = router.build("/office/detail").withString("loupanId",
                            bannerBean.getEntityId()).withString("bizType", "SALE");
                    break;
                case NEWHOUSE_EXPRESS_DETAIL_PAGE:
                    path = "/qfweb_base/baseWeb";
                    // The guide url is built from the guide's entity id, not from getUrl.
                    p = router.build(path).withString("title", "导购详情").withString("url", Utils.getNewHouseGuideUrl(bannerBean.getEntityId()));
                    break;
                case HOUSE_PRICE:
                    // No extras are needed, so p stays null and the plain path navigation below
                    // handles this case.
                    path = "/house/queryPrice";
                    break;
                case EVALUATE_HOUSE:
                    path = "/house/evaluate";
                    break;
                // Jump types without a case leave both p and path empty, so nothing opens.
                default:
                    break;
            }
            // Same precedence as in openMenu: the Postcard with its extras wins over a bare path.
            if (p != null) {
                p.navigation();
            } else if (!TextUtils.isEmpty(path)) {
                router.build(path).navigation();
            }
        }
    }
}
