/*
 * Extends FangListPanelFactory with a "list" node that carries a list-with-map panel, a pull-down
 * menu with a filter net helper, a map helper and three menu parts. The panel node is moved under
 * "list" by overriding getFangListPanelNode, so the parent builds land there as well. As a result,
 * the repository node resolves through "list", "listPanel", "listviewHelper" and "taskRepo" in
 * that order. init sets defaults for the net helper and the four ISO-based providers.
 * listWithMapPanelProvider, pullDownPanelProvider and mulPullDownMenuProvider get no default here
 * and stay null unless set. Each ISO also places a YAOM at a path under an onCreate node, and that
 * YAOM's oE does the part's setup.
 */
package com.valtavan.qfangmobile;

import com.baidu.mapapi.map.MyLocationData;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.MapHelper;
import com.valtavan.androidclient.utils.YAOE;
import com.valtavan.androidclient.utils.YAOM;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.viewex.EnumsNetHelper;
import com.valtavan.qfangmobile.viewex.FangListPanel;
import com.valtavan.qfangmobile.viewex.ListWithMapPanel;
import com.valtavan.qfangmobile.viewex.MenuMixin;
import com.valtavan.qfangmobile.viewex.ReloadMixin;
import com.valtavan.qfangmobile.viewex.ScrollMenuMixin;

public class ListWithMapPanelFactory extends FangListPanelFactory {

    private Object cityFilterNetHelperProvider;
    private Object listWithMapPanelProvider;
    private Object pullDownPanelProvider;
    private Object mulPullDownMenuProvider;
    private Object mapHelperProvider;
    private Object menuProvider;
    private Object reLoadMenuProvider;
    private Object scrollMenuProvider;

    public void setScrollMenuProvider(Object scrollMenuProvider) {
        this.scrollMenuProvider = scrollMenuProvider;
    }

    public void setReLoadMenuProvider(Object reLoadMenuProvider) {
        this.reLoadMenuProvider = reLoadMenuProvider;
    }

    @Override
    public void build() {
        super.build();

        // The net helper is placed under the pull-down menu node before mulPullDownMenuProvider is
        // placed on that node itself.
        getMulPullDownMenuNode().c("enumsNetHelper").sO(cityFilterNetHelperProvider);

        getListWithMapPanelNode().sO(listWithMapPanelProvider);
        getMulPullDownMenuNode().sO(mulPullDownMenuProvider);
        getListWithMapPanelNode().c("pullDownMenu/pullDownPanel").sO(pullDownPanelProvider);
        getListWithMapPanelNode().c("mapHelper").sO(mapHelperProvider);
        getListWithMapPanelNode().c("menu").sO(menuProvider);
        getListWithMapPanelNode().c("scrollMenu").sO(scrollMenuProvider);
        getListWithMapPanelNode().c("reLoadMenu").sO(reLoadMenuProvider);
    }

    @Override
    public YAON getFangListPanelNode() {
        return getListWithMapPanelNode().c("listPanel");
    }

    public void setCityFilterNetHelperProvider(Object cityFilterNetHelperProvider) {
        this.cityFilterNetHelperProvider = cityFilterNetHelperProvider;
    }

    public YAON getListWithMapPanelNode() {
        return getTopNode().c("list");
    }

    public void setListWithMapPanelProvider(Object listWithMapPanelProvider) {
        this.listWithMapPanelProvider = listWithMapPanelProvider;
    }

    public YAON getMulPullDownMenuNode() {
        return getListWithMapPanelNode().c("pullDownMenu");
    }

    public void setMulPullDownMenuProvider(Object mulPullDownMenuProvider) {
        this.mulPullDownMenuProvider = mulPullDownMenuProvider;
    }

    public void setPullDownPanelProvider(Object pullDownPanelProvider) {
        this.pullDownPanelProvider = pullDownPanelProvider;
    }

    public void setMenuProvider(Object menuProvider) {
        this.menuProvider = menuProvider;
    }

    public void setMapHelperProvider(Object mapHelperProvider) {
        this.mapHelperProvider = mapHelperProvider;
    }

    @Override
    public void init() {
        super.init();

        // EnumsNetHelper is the default that build places at pullDownMenu/enumsNetHelper.
        setCityFilterNetHelperProvider(EnumsNetHelper.class);


        // Places an IOP whose nO builds a MapHelper subclass, and registers at
        // "onCreate/newMapHelper" a YAOM that calls nAs(MapHelper.class) on the same node.
        setMapHelperProvider(new ISO() {
            @Override
            public void oSN(final YAON myNode) {
                myNode.sO(new IOP() {
                    @Override
                    public Object nO(YAON node) {
                        return new MapHelper() {
                            @Override
                            public void onLocationChanged(MyLocationData locData) {
                                // After the base handling, each location update goes to the
                                // ListWithMapPanel found via fPN("list") and to
                                // locationLouPanDistance on the FangListPanel under its
                                // "listPanel".
                                super.onLocationChanged(locData);
                                n().fPN("list").as(ListWithMapPanel.class).setListLocation(locData);
                                n().fPN("list").c("listPanel").as(FangListPanel.class).locationLouPanDistance(locData);
                            }
                        };
                    }
                });
                // Registered on the list node reached through the factory rather than relative to
                // myNode, so it uses the same "list" path as build.
                ListWithMapPanelFactory.this.getListWithMapPanelNode().c("onCreate/newMapHelper").sO(new YAOM() {
                    @Override
                    public void oE(YAOE myEvent) {
                        myNode.nAs(MapHelper.class);
                    }
                });
            }
        });

        setMenuProvider(new ISO() {
            @Override
            public void oSN(final YAON myNode) {
                myNode.sO(MenuMixin.class);
                ListWithMapPanelFactory.this.getListWithMapPanelNode().c("onCreate/newMenuMixin").sO(new YAOM() {
                    @Override
                    public void oE(YAOE myEvent) {
                        // Unlike the other hooks, this one also calls onCreate on the MenuMixin it
                        // gets.
                        myNode.nAs(MenuMixin.class).onCreate();
                    }
                });
            }
        });
        setReLoadMenuProvider(new ISO() {
            @Override
            public void oSN(final YAON myNode) {
                myNode.sO(ReloadMixin.class);

                // Placed relative to myNode.gPN() under the menu's onCreate path, so the reload
                // mixin is set up from the menu's onCreate rather than from the list node's.
                myNode.gPN().c("menu/onCreate/newReloadMixin").sO(new YAOM() {
                    @Override
                    public void oE(YAOE myEvent) {
                        myNode.nAs(ReloadMixin.class);
                    }
                });

                // This second hook, under the pull-down panel's onDismiss path on the list node,
                // calls reloadContent through as rather than the nAs used by the hook above.
                myNode.fPN("list").c("pullDownMenu/pullDownPanel/onDismiss/reloadContent").sO(new YAOM() {
                    @Override
                    public void oE(YAOE myEvent) {
                        myNode.as(ReloadMixin.class).reloadContent();
                    }
                });
            }
        });
        setScrollMenuProvider(new ISO() {
            @Override
            public void oSN(final YAON myNode) {
                myNode.sO(ScrollMenuMixin.class);

                // Same placement as the reload hook: initMenuShowHideAni is called from the menu's
                // onCreate path.
                myNode.gPN().c("menu/onCreate/initScrollMenu").sO(new YAOM() {
                    @Override
                    public void oE(YAOE myEvent) {
                        myNode.nAs(ScrollMenuMixin.class).initMenuShowHideAni();
                    }
                });
            }
        });
    }
}
