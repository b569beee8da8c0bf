/*
 * Supplies the option lists behind listing filters, and a daily new-listing count, always handing
 * the outcome to the caller's ASYNResultHandler through setResult followed by run. Fixed label
 * lists are built in memory and delivered on the calling thread before the method returns. Every
 * other loader configures a fresh SingleTaskFactory in the same order: parent node, name, init, a
 * TypeToken type provider, a ResultStatusHandler provider and a URL provider. It then builds the
 * factory and executes a new SingleTask. On success the status handler pulls one field out of the
 * parsed response and passes a Runnable to myPost, which usually puts a default entry at index 0
 * before running the caller's handler. The XZL loaders share loadXZLEnum, so each of them issues
 * its own request and keeps a different field of the same payload.
 */
package com.valtavan.qfangmobile.viewex;

import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.SingleTaskFactory;
import com.valtavan.qfangmobile.entity.CommonResult;
import com.valtavan.qfangmobile.entity.QFArea;
import com.valtavan.qfangmobile.entity.QFAreaResult;
import com.valtavan.baselibrary.model.base.QFBaseEnum;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.qfangmobile.entity.QFMjEnum;
import com.valtavan.qfangmobile.entity.QFOldHouseHuXinEnumResult;
import com.valtavan.qfangmobile.entity.QFOldHouseMjEnumResult;
import com.valtavan.qfangmobile.entity.QFOldHousePriceEnumResult;
import com.valtavan.qfangmobile.util.QFJSONResultParser;
import com.valtavan.qfangmobile.util.ResultStatusHandler;
import com.valtavan.qfangmobile.util.SingleTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every loader is an instance method because it uses members inherited from MyView: n() for the
 * task's parent node, myPost for dispatch, getXPTAPP().urlRes for the URL and self for execute.
 * Callers get the list back through the handler they pass in, never as a return value, since every
 * load method returns void.
 */
public class EnumsNetHelper extends MyView {

    /**
     * List item for the subway endpoint, parsed from QFJSONResult<List<QFSubWay>> in
     * loadSubwayEnums. The nested stations list reuses the same type, so one class covers both
     * lines and their stations.
     */
    public static class QFSubWay implements Serializable {
        /**
         * Defaults to 不限, which is the name carried by the placeholder that loadSubwayEnums puts
         * at index 0, because that placeholder is built with the no-arg constructor and never
         * renamed.
         */
        private String name = "不限";

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * id is the only field equals compares. stations is never assigned in this class, so on
         * the placeholder it stays null.
         */
        public String id;
        public List<QFSubWay> stations;

        /**
         * Two items are equal when this item's id is non-null and equals the other's id, whatever
         * their names. Otherwise the check falls back to Object identity. Example: ids "7" and "7"
         * compare equal, while two placeholders with null ids are equal only if they are the same
         * object.
         */
        @Override
        public boolean equals(Object o) {
            // A null argument skips the id check and reaches super.equals(null), which returns
            // false.
            if (o != null) {
                // The cast is unchecked, so passing an object of any other class throws
                // ClassCastException instead of returning false.
                QFSubWay other = (QFSubWay) o;
                if (id != null && id.equals(other.id)) {
                    return true;
                }
            }

            return super.equals(o);
        }
    }

    public static class ConstantResult extends CommonResult {
        public double buRate;
        public double hfRate;
    }

    /**
     * Payload for loadXueQuTypeEnums, which reaches it through QFJSONResult<SchoolTypeResult> and
     * reads schoolTypes.
     */
    public static class SchoolTypeResult extends CommonResult {
        public List<SchoolType> schoolTypes;
    }

    /**
     * School-type option. Like QFSubWay, its name starts as 不限, so the placeholder in
     * loadXueQuTypeEnums needs no setup beyond construction.
     */
    public static class SchoolType implements Serializable {
        private String name = "不限";
        /**
         * type has a getter but no setter in this class. On the placeholder it therefore stays
         * null, and only deserialization of a response item can fill it.
         */
        private String type;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public void setName(String typeName) {
            name = typeName;
        }
    }

    /**
     * Runs the handler synchronously on the calling thread, before this method returns, unlike the
     * network loaders. Example: isShowDt true yields ["区域", "地铁房"], false yields ["区域"].
     */
    public void loadAreaTypes(String dataSource, final ASYNResultHandler asynResultHandler, boolean isShowDt) {
        String[] types;
        if (isShowDt) {
            types = new String[]{"区域", "地铁房"};
        } else {
            types = new String[]{"区域"};
        }
        // The array is copied element by element into an ArrayList, so the handler receives a
        // growable List in the same order as the array.
        List<String> result = new ArrayList<String>();
        for (String item : types) {
            result.add(item);
        }
        asynResultHandler.setResult(result);
        asynResultHandler.run();
    }

    /**
     * Area-size options for XZL listings. The method delegates to loadXZLEnum, which issues a new
     * request on every call, and keeps only the area list behind a leading entry.
     */
    public void loadXZLProportion(String dataSource, final String bizType, final ASYNResultHandler asynResultHandler) {
        loadXZLEnum(dataSource, bizType, new ASYNResultHandler() {
            @Override
            public void run() {
                super.run();
                // getResult here reads the inner handler's own result. loadXZLEnum set that result
                // to the XZLEnum payload just before calling run.
                final XZLEnum data = (XZLEnum) getResult();
                // A second myPost hop: loadXZLEnum already ran this inner handler from its own
                // posted Runnable. The caller's handler therefore runs only after both posts have
                // been processed.
                myPost(new Runnable() {
                    @Override
                    public void run() {
                        List<QFBaseEnum> result = new ArrayList<>();
                        // The leading entry has only its desc set to 不限, so any other field of it
                        // keeps whatever default QFBaseEnum gives.
                        QFBaseEnum enumType = new QFBaseEnum();
                        enumType.setDesc("不限");
                        result.add(enumType);
                        // If the response carries a null area list, addAll throws
                        // NullPointerException before setResult. The caller's handler is then
                        // never run.
                        result.addAll(data.area);
                        asynResultHandler.setResult(result);
                        asynResultHandler.run();
                    }
                });
            }
        });
    }

    /**
     * Sort options for XZL listings, taken from the shared XZLEnum payload's orderBy list.
     */
    public void loadXZLOrderBy(String dataSource, final String bizType, final boolean addFirstItem, final ASYNResultHandler asynResultHandler) {
        loadXZLEnum(dataSource, bizType, new ASYNResultHandler() {
            @Override
            public void run() {
                super.run();
                final XZLEnum data = (XZLEnum) getResult();
                myPost(new Runnable() {
                    @Override
                    public void run() {
                        List<QFBaseEnum> result = new ArrayList<>();
                        // addFirstItem decides whether a QFOrderBy placeholder, whose constructor
                        // sets desc to 默认排序, leads the list. Example: with two server entries,
                        // true gives three items and false gives two.
                        if(addFirstItem) {
                            QFOrderBy enumType = new QFOrderBy();
                            result.add(enumType);
                        }
                        result.addAll(data.orderBy);
                        asynResultHandler.setResult(result);
                        asynResultHandler.run();
                    }
                });
            }
        });
    }

    /**
     * Price options for XZL listings. bizType is used twice: loadXZLEnum builds the URL from it,
     * and the Runnable below uses it again to choose which price list to keep.
     */
    public void loadXZLPrice(String dataSource, final String bizType, final ASYNResultHandler asynResultHandler) {
        loadXZLEnum(dataSource, bizType, new ASYNResultHandler() {
            @Override
            public void run() {
                super.run();
                final XZLEnum data = (XZLEnum) getResult();
                myPost(new Runnable() {
                    @Override
                    public void run() {
                        List<QFBaseEnum> result = new ArrayList<>();
                        QFBaseEnum enumType = new QFBaseEnum();
                        enumType.setDesc("不限");
                        result.add(enumType);
                        // Only the exact string "SALE" selects salePrice; any other value,
                        // including "RENT" or null, selects rentPrice. Calling equals on the
                        // literal keeps a null bizType from throwing.
                        if("SALE".equals(bizType)) {
                            result.addAll(data.salePrice);
                        } else {
                            result.addAll(data.rentPrice);
                        }
                        asynResultHandler.setResult(result);
                        asynResultHandler.run();
                    }
                });
            }
        });
    }

    /**
     * One payload shared by three loaders: loadXZLProportion reads area, loadXZLOrderBy reads
     * orderBy and loadXZLPrice reads rentPrice or salePrice. The fields have package access, so
     * those methods in this class read them directly without getters.
     */
    public static class XZLEnum extends CommonResult {
        List<QFBaseEnum> area;
        List<QFBaseEnum> label;
        List<QFOrderBy> orderBy;
        List<QFBaseEnum> rentPrice;
        List<QFBaseEnum> salePrice;
    }

    /**
     * Base request for the XZL loaders, and also callable on its own. The handler then receives
     * the whole XZLEnum object rather than a list, and no placeholder is added. bizType reaches
     * the server only through urlRes.getXZLEnum.
     */
    public void loadXZLEnum(String dataSource, final String bizType, final ASYNResultHandler asynResultHandler) {
        // A new factory is created per call, so every call yields an independent task with its own
        // providers. Every network loader below repeats this exact sequence of setParentNode,
        // setName, init, the providers, build and getNewSingleTask.
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("getXZLEnum");
        singleTaskBuilder.init();
        // The type provider returns the TypeToken describing the parsed response. The cast in the
        // status handler below must name the same type, here QFJSONResult<XZLEnum>, or it fails
        // with ClassCastException.
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                // The empty anonymous subclass lets Gson's TypeToken capture the full generic
                // type, including the XZLEnum argument, which type erasure would otherwise lose.
                return new TypeToken<QFJSONResult<XZLEnum>>() {
                };
            }
        });
        // Only the success callback is overridden. The caller's handler is reachable solely
        // through this closure, so it runs only when the request succeeds; a failed request
        // produces no callback from this method.
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        // The base success handling runs first, before the payload is read and
                        // anything is posted.
                        super.onResultSuccessedInOtherThread();
                        // getHandleResult holds the object parsed according to the TypeToken
                        // above, and getResult unwraps the XZLEnum from it. This read happens
                        // inside the other-thread callback itself.
                        final XZLEnum data = ((QFJSONResult<XZLEnum>) getSingleTask().getHandleResult()).getResult();
                        // Only setResult and run are handed to myPost. The caller's handler is
                        // therefore invoked wherever myPost schedules it, not directly inside the
                        // other-thread callback.
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                asynResultHandler.setResult(data);
                                asynResultHandler.run();
                            }
                        });
                    }
                };
            }
        });
        // The anonymous provider captures bizType, which is why the parameter is declared final.
        // The URL is produced only when nO is called on the provider, not while the factory is
        // being set up.
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON tN) {
                return getXPTAPP().urlRes.getXZLEnum(bizType);
            }
        });
        // In every loader, build comes after the last provider setter and before getNewSingleTask
        // creates the task that execute starts.
        singleTaskBuilder.build();
        // This method itself never calls the caller's handler. That happens only from the status
        // handler above.
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, false);
    }

    /**
     * Rent price options. QFOldHousePriceEnumResult is its own wrapper type, so getResult().price
     * is read with no QFJSONResult layer. The endpoint is urlRes.getPriceTypes("RENT").
     */
    public void loadPriceEnumsForRent(String dataSource, final ASYNResultHandler asynResultHandler) {
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("loadPriceEnumsForRent");
        singleTaskBuilder.init();
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new TypeToken<QFOldHousePriceEnumResult>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        // This cast must agree with the TypeToken set above. A null price list
                        // would make the later addAll throw NullPointerException, and the caller's
                        // handler would then not run.
                        final List<QFOldHousePriceEnumResult.QFOldHousePriceEnum> data = ((QFOldHousePriceEnumResult) getSingleTask().getHandleResult()).getResult().price;
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                List<QFOldHousePriceEnumResult.QFOldHousePriceEnum> result = new ArrayList<QFOldHousePriceEnumResult.QFOldHousePriceEnum>();
                                // Index 0 is a default-constructed QFOldHousePriceEnum, so server
                                // items start at index 1. Example: three server prices produce a
                                // list of four.
                                QFOldHousePriceEnumResult.QFOldHousePriceEnum qfPriceEnumTmp = new QFOldHousePriceEnumResult.QFOldHousePriceEnum();
                                result.add(qfPriceEnumTmp);
                                result.addAll(data);
                                asynResultHandler.setResult(result);
                                asynResultHandler.run();
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON tN) {
                return getXPTAPP().urlRes.getPriceTypes("RENT");
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, false);
    }

    /**
     * Identical pipeline to loadPriceEnumsForRent. Only the task name and the "SALE" argument
     * passed to getPriceTypes differ.
     */
    public void loadPriceEnumsForSALE(String dataSource, final ASYNResultHandler asynResultHandler) {
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("loadPriceEnumsForSALE");
        singleTaskBuilder.init();


        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new TypeToken<QFOldHousePriceEnumResult>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        final List<QFOldHousePriceEnumResult.QFOldHousePriceEnum> data = ((QFOldHousePriceEnumResult) getSingleTask().getHandleResult()).getResult().price;
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                List<QFOldHousePriceEnumResult.QFOldHousePriceEnum> result = new ArrayList<QFOldHousePriceEnumResult.QFOldHousePriceEnum>();
                                QFOldHousePriceEnumResult.QFOldHousePriceEnum qfPriceEnumTmp = new QFOldHousePriceEnumResult.QFOldHousePriceEnum();
                                result.add(qfPriceEnumTmp);
                                result.addAll(data);
                                asynResultHandler.setResult(result);
                                asynResultHandler.run();
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON tN) {
                return getXPTAPP().urlRes.getPriceTypes("SALE");
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, false);
    }

    /**
     * New-house price options. The response is QFJSONResult<NewHouseEnumResult> and the method
     * reads its price field. Unlike the other price loaders, it changes each server item's desc
     * before delivering the list.
     */
    public void loadPriceEnumsForNewHouse(final ASYNResultHandler asynResultHandler) {
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("loadPriceEnumsForNewHouse");
        singleTaskBuilder.init();

        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                // This token matches the one used by the other NewHouseEnumResult loaders, so one
                // response shape serves price, orderBy, property, saleStatus and features.
                return new TypeToken<QFJSONResult<NewHouseEnumResult>>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        // The raw QFJSONResult cast makes getResult return Object, hence the
                        // explicit cast to NewHouseEnumResult before reading price.
                        final List<NewHouseEnumType> data = ((NewHouseEnumResult) ((QFJSONResult) getSingleTask().getHandleResult()).getResult()).price;
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                List<NewHouseEnumType> result = new ArrayList<NewHouseEnumType>();
                                NewHouseEnumType qfPriceEnumTmp = new NewHouseEnumType();
                                result.add(qfPriceEnumTmp);
                                // Items are edited in place rather than copied. Example: desc
                                // "15000" becomes "15000/㎡". The placeholder is added before the
                                // loop, so it gets no suffix.
                                for (NewHouseEnumType item : data) {
                                    item.setDesc(item.getDesc() + "/㎡");
                                    result.add(item);
                                }
                                asynResultHandler.setResult(result);
                                asynResultHandler.run();
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON tN) {
                return getXPTAPP().urlRes.getPriceTypesForNewHouse();
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, false);
    }

    /**
     * Synchronous two-entry label list for school-district filters, ["区域", "类型"], delivered before
     * the method returns, like loadAreaTypes.
     */
    public void loadXueQuAreaTypes(String dataSource, ASYNResultHandler asynResultHandler) {
        String[] types = { "区域", "类型" };
        List<String> result = new ArrayList<String>();
        for (String item : types) {
            result.add(item);
        }
        asynResultHandler.setResult(result);
        asynResultHandler.run();
    }

    /**
     * Top-level areas for school-district filtering, fetched from urlRes.getSchoolFilterArea, with
     * a default QFArea at index 0. loadXueQuChildArea calls the same endpoint and picks one area's
     * subregions from it.
     */
    public void loadXueQuParentArea(String dataSource, final ASYNResultHandler asynResultHandler) {
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("loadXueQuParentArea");
        singleTaskBuilder.init();
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new TypeToken<QFAreaResult>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        // QFAreaResult.getResult returns the area list directly. This token has no
                        // QFJSONResult wrapper, unlike the XZL and new-house loaders.
                        final List<QFArea> data = ((QFAreaResult) getSingleTask().getHandleResult()).getResult();
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                List<QFArea> result = new ArrayList<QFArea>();
                                // The leading QFArea is default-constructed, so its id and
                                // subregions hold whatever defaults that class gives.
                                QFArea qfAreaTmp = new QFArea();
                                result.add(qfAreaTmp);
                                result.addAll(data);
                                asynResultHandler.setResult(result);
                                asynResultHandler.run();
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON tN) {
                return getXPTAPP().urlRes.getSchoolFilterArea();
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, false);
    }

    /**
     * Same shape as loadXueQuParentArea but fetched from urlRes.getAreaParent. loadChildArea uses
     * that same endpoint for the second level.
     */
    public void loadParentArea(String dataSource, final ASYNResultHandler asynResultHandler) {
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("loadParentArea");
        singleTaskBuilder.init();
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new TypeToken<QFAreaResult>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        final List<QFArea> data = ((QFAreaResult) getSingleTask().getHandleResult()).getResult();
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                List<QFArea> result = new ArrayList<QFArea>();
                                QFArea qfAreaTmp = new QFArea();
                                result.add(qfAreaTmp);
                                result.addAll(data);
                                asynResultHandler.setResult(result);
                                asynResultHandler.run();
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON tN) {
                return getXPTAPP().urlRes.getAreaParent();
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, false);
    }

    /**
     * Second-level areas: the method re-fetches the whole school-district area list and keeps the
     * subregions of the area whose id equals parentAreaId. parentAreaId must be non-null, because
     * equals is called on it for every area in the response.
     */
    public void loadXueQuChildArea(final String parentAreaId, final ASYNResultHandler asynResultHandler) {
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("loadXueQuChildArea");
        singleTaskBuilder.init();
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new TypeToken<QFAreaResult>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        final List<QFArea> data = ((QFAreaResult) getSingleTask().getHandleResult()).getResult();
                        List<QFArea> childAreas = null;
                        // The loop has no early exit, so when two areas share the id, the later
                        // one's subregions are kept. Example: areas with ids "10", "20" and
                        // parentAreaId "20" give the second area's subregions.
                        for(QFArea qfArea : data) {
                            if(parentAreaId.equals(qfArea.getId())) {
                                childAreas = qfArea.getSubregions();
                            }
                        }
                        // When no area matches, target stays null and the handler receives only
                        // the leading placeholder.
                        final List<QFArea> target = childAreas;
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                List<QFArea> result = new ArrayList<QFArea>();
                                QFArea qfAreaTmp = new QFArea();
                                result.add(qfAreaTmp);
                                if (target != null) {
                                    result.addAll(target);
                                }
                                asynResultHandler.setResult(result);
                                asynResultHandler.run();
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON tN) {
                // The same URL as loadXueQuParentArea, so both levels come from one response
                // shape.
                return getXPTAPP().urlRes.getSchoolFilterArea();
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, false);
    }

    /**
     * Counterpart of loadXueQuChildArea for general areas. It requests urlRes.getAreaParent,
     * matching loadParentArea.
     */
    public void loadChildArea(final String parentAreaId, final ASYNResultHandler asynResultHandler) {
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("loadChildArea");
        singleTaskBuilder.init();
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new TypeToken<QFAreaResult>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        final List<QFArea> data = ((QFAreaResult) getSingleTask().getHandleResult()).getResult();
                        List<QFArea> childAreas = null;
                        // The scan again has no early exit, so among duplicate ids the last area's
                        // subregions win. A null parentAreaId throws NullPointerException on the
                        // first area.
                        for(QFArea qfArea : data) {
                            if(parentAreaId.equals(qfArea.getId())) {
                                childAreas = qfArea.getSubregions();
                            }
                        }
                        final List<QFArea> target = childAreas;
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                List<QFArea> result = new ArrayList<QFArea>();
                                QFArea qfAreaTmp = new QFArea();
                                result.add(qfAreaTmp);
                                if (target != null) {
                                    result.addAll(target);
                                }
                                asynResultHandler.setResult(result);
                                asynResultHandler.run();
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON tN) {
                return getXPTAPP().urlRes.getAreaParent();
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, false);
    }

    /**
     * Layout options for bizType, taken from QFOldHouseHuXinEnumResult's layout field. The result
     * list is typed QFBaseEnum, so the caller receives List<QFBaseEnum> holding the QFHuxinEnum
     * placeholder and the server items together.
     */
    public void loadHuXinTypes(String dataSource, final String bizType, final ASYNResultHandler asynResultHandler) {
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("loadHuXinTypes");
        singleTaskBuilder.init();
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new TypeToken<QFOldHouseHuXinEnumResult>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        final List<QFOldHouseHuXinEnumResult.QFHuxinEnum> data = ((QFOldHouseHuXinEnumResult) getSingleTask().getHandleResult()).getResult().layout;
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                List<QFBaseEnum> result = new ArrayList<QFBaseEnum>();
                                QFBaseEnum qfHuxinEnumTmp = new QFOldHouseHuXinEnumResult.QFHuxinEnum();
                                result.add(qfHuxinEnumTmp);
                                result.addAll(data);
                                asynResultHandler.setResult(result);
                                asynResultHandler.run();
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON tN) {
                return getXPTAPP().urlRes.getOldHouseHuxinTypes(bizType);
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, false);
    }

    /**
     * Synchronous five-entry label list ending with "排序". loadMoreTypesForMap returns the same
     * labels without that last entry.
     */
    public void loadMoreTypesForList(String dataSource, ASYNResultHandler asynResultHandler) {
        String[] types = { "面积", "装修", "标签", "房龄", "排序" };
        List<String> result = new ArrayList<String>();
        for (String item : types) {
            result.add(item);
        }
        asynResultHandler.setResult(result);
        asynResultHandler.run();
    }

    /**
     * Four labels: the list variant's entries minus "排序".
     */
    public void loadMoreTypesForMap(String dataSource, ASYNResultHandler asynResultHandler) {
        String[] types = { "面积", "装修", "标签", "房龄" };
        List<String> result = new ArrayList<String>();
        for (String item : types) {
            result.add(item);
        }
        asynResultHandler.setResult(result);
        asynResultHandler.run();
    }

    /**
     * Area-size options for bizType from urlRes.getProportionTypes. The area list of QFMjEnum is
     * read from the response and placed behind a default QFMjEnum.
     */
    public void loadProportionTypes(String dataSource, final String bizType, final ASYNResultHandler asynResultHandler) {
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("loadProportionTypes");
        singleTaskBuilder.init();
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new TypeToken<QFOldHouseMjEnumResult>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        final List<QFMjEnum> data = ((QFOldHouseMjEnumResult) getSingleTask().getHandleResult()).getResult().area;
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                List<QFMjEnum> result = new ArrayList<QFMjEnum>();
                                QFMjEnum qfAreaEnumTemp = new QFMjEnum();
                                result.add(qfAreaEnumTemp);
                                result.addAll(data);
                                asynResultHandler.setResult(result);
                                asynResultHandler.run();
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON tN) {
                return getXPTAPP().urlRes.getProportionTypes(bizType);
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, false);
    }

    /**
     * Payload shared by the new-house loaders, each of which reads one field: price in
     * loadPriceEnumsForNewHouse, orderBy in loadNewHouseOrderBy, property in
     * loadNewHousePropertyTypes, saleStatus in loadNewHouseSaleStates and features in
     * loadNewHouseLabels.
     */
    public static class NewHouseEnumResult extends CommonResult {
        public List<NewHouseEnumType> property;
        public List<NewHouseEnumType> features;
        public List<NewHouseEnumType> price;
        public List<NewHouseEnumType> saleStatus;
        public List<QFOrderBy> orderBy;
    }

    /**
     * QFBaseEnum plus a bizType string. The placeholders created by the new-house loaders never
     * set it, so on them it stays null.
     */
    public static class NewHouseEnumType extends QFBaseEnum {
        private String bizType;

        public String getBizType() {
            return bizType;
        }

        public void setBizType(String bizType) {
            this.bizType = bizType;
        }
    }

    /**
     * New-house sort options. The data is a list of QFOrderBy, but the result is typed QFBaseEnum
     * so that the optional placeholder fits alongside it.
     */
    public void loadNewHouseOrderBy(String dataSource, final boolean addFirstItem, final ASYNResultHandler asynResultHandler) {
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("loadNewHouseOrderBy");
        singleTaskBuilder.init();
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new TypeToken<QFJSONResult<NewHouseEnumResult>>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        final List<QFOrderBy> data = ((NewHouseEnumResult) ((QFJSONResult) getSingleTask().getHandleResult()).getResult()).orderBy;
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                List<QFBaseEnum> result = new ArrayList<>();
                                // When addFirstItem is true, a QFOrderBy with desc 默认排序 goes
                                // first. When it is false, the server list is delivered as is,
                                // copied into a new list.
                                if(addFirstItem) {
                                    QFBaseEnum qfPriceEnumTmp = new QFOrderBy();
                                    result.add(qfPriceEnumTmp);
                                }
                                result.addAll(data);
                                asynResultHandler.setResult(result);
                                asynResultHandler.run();
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON tN) {
                return getXPTAPP().urlRes.getNewHouseOrderBy();
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, false);
    }

    /**
     * Property types from urlRes.getNewHousePropertyType, read from NewHouseEnumResult.property
     * and placed behind a default NewHouseEnumType.
     */
    public void loadNewHousePropertyTypes(String dataSource, final ASYNResultHandler asynResultHandler) {
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("loadNewHousePropertyTypes");
        singleTaskBuilder.init();
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new TypeToken<QFJSONResult<NewHouseEnumResult>>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        final List<NewHouseEnumType> data = ((NewHouseEnumResult) ((QFJSONResult) getSingleTask().getHandleResult()).getResult()).property;
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                List<NewHouseEnumType> result = new ArrayList<NewHouseEnumType>();
                                NewHouseEnumType qfPriceEnumTmp = new NewHouseEnumType();
                                result.add(qfPriceEnumTmp);
                                result.addAll(data);
                                asynResultHandler.setResult(result);
                                asynResultHandler.run();
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON tN) {
                return getXPTAPP().urlRes.getNewHousePropertyType();
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, false);
    }

    /**
     * New-house layouts. This payload is a bare list, so the token is
     * QFJSONResult<List<NewHouseEnumType>> and getResult yields the list itself.
     */
    public void loadNewHouseHuxin(String dataSource, final ASYNResultHandler asynResultHandler) {
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("loadNewHouseHuxin");
        singleTaskBuilder.init();
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                // Keeping the List element type in the token lets Gson build NewHouseEnumType
                // items. A plain List would deserialize into generic maps, and the cast to
                // NewHouseEnumType would fail later.
                return new TypeToken<QFJSONResult<List<NewHouseEnumType>>>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        final List<NewHouseEnumType> data = ((QFJSONResult<List<NewHouseEnumType>>) getSingleTask().getHandleResult()).getResult();
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                List<NewHouseEnumType> result = new ArrayList<NewHouseEnumType>();
                                NewHouseEnumType qfPriceEnumTmp = new NewHouseEnumType();
                                result.add(qfPriceEnumTmp);
                                result.addAll(data);
                                asynResultHandler.setResult(result);
                                asynResultHandler.run();
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON tN) {
                return getXPTAPP().urlRes.getNewHouseHuxinTypes();
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, false);
    }

    /**
     * Sale statuses: the method requests the same getNewHousePropertyType endpoint as
     * loadNewHousePropertyTypes and reads saleStatus from the same NewHouseEnumResult.
     */
    public void loadNewHouseSaleStates(String dataSource, final ASYNResultHandler asynResultHandler) {
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("loadNewhouseSaleStates");
        singleTaskBuilder.init();
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new TypeToken<QFJSONResult<NewHouseEnumResult>>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        // Only the field read differs from loadNewHousePropertyTypes. The
                        // placeholder is again a default NewHouseEnumType.
                        final List<NewHouseEnumType> data = ((NewHouseEnumResult) ((QFJSONResult) getSingleTask().getHandleResult()).getResult()).saleStatus;
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                List<NewHouseEnumType> result = new ArrayList<NewHouseEnumType>();
                                NewHouseEnumType qfPriceEnumTmp = new NewHouseEnumType();
                                result.add(qfPriceEnumTmp);
                                result.addAll(data);
                                asynResultHandler.setResult(result);
                                asynResultHandler.run();
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON tN) {
                return getXPTAPP().urlRes.getNewHousePropertyType();
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, false);
    }

    /**
     * Labels: this again uses the getNewHousePropertyType endpoint, and reads the features field
     * of the payload.
     */
    public void loadNewHouseLabels(String dataSource, final ASYNResultHandler asynResultHandler) {
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("loadNewHouseLabels");
        singleTaskBuilder.init();
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new TypeToken<QFJSONResult<NewHouseEnumResult>>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        final List<NewHouseEnumType> data = ((NewHouseEnumResult) ((QFJSONResult) getSingleTask().getHandleResult()).getResult()).features;
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                List<NewHouseEnumType> result = new ArrayList<NewHouseEnumType>();
                                NewHouseEnumType qfPriceEnumTmp = new NewHouseEnumType();
                                result.add(qfPriceEnumTmp);
                                result.addAll(data);
                                asynResultHandler.setResult(result);
                                asynResultHandler.run();
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON tN) {
                return getXPTAPP().urlRes.getNewHousePropertyType();
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, false);
    }

    /**
     * Synchronous four labels, ending with "排序". The map variant below drops that last one.
     */
    public void loadMoreTypesForList_NewHouse(String dataSource, ASYNResultHandler asynResultHandler) {
        String[] types = { "类型", "标签", "销售状态", "排序" };
        List<String> result = new ArrayList<String>();
        for (String item : types) {
            result.add(item);
        }
        asynResultHandler.setResult(result);
        asynResultHandler.run();
    }

    /**
     * Three labels: the list variant without the sort entry.
     */
    public void loadMoreTypesForMap_NewHouse(String dataSource, ASYNResultHandler asynResultHandler) {
        String[] types = { "类型", "标签", "销售状态" };
        List<String> result = new ArrayList<String>();
        for (String item : types) {
            result.add(item);
        }
        asynResultHandler.setResult(result);
        asynResultHandler.run();
    }

    /**
     * bizType is not declared final, yet the anonymous URL provider below captures it. This
     * compiles only because the parameter is never reassigned, which makes it effectively final
     * under Java 8 and later rules.
     */
    public void loadDecorationEnums(String dataSource, String bizType, final ASYNResultHandler asynResultHandler) {
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("loadDecorationEnums");
        singleTaskBuilder.init();
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new TypeToken<QFJSONResult<QFDecoration.Result>>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        // Decoration items come from QFDecoration.Result.decoration. The list is
                        // typed QFBaseEnum, holding a default QFDecoration at index 0.
                        final List<QFDecoration> data = ((QFDecoration.Result) ((QFJSONResult) getSingleTask().getHandleResult()).getResult()).decoration;
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                List<QFBaseEnum> result = new ArrayList<QFBaseEnum>();
                                QFBaseEnum qfPriceEnumTmp = new QFDecoration();
                                result.add(qfPriceEnumTmp);
                                result.addAll(data);
                                asynResultHandler.setResult(result);
                                asynResultHandler.run();
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON tN) {
                return getXPTAPP().urlRes.getDecorationEnums(bizType);
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, false);
    }

    /**
     * Room labels for bizType from urlRes.getRoomLabelEnums. The response field is spelled lable,
     * matching QFRoomLabel.Result, so both must change together.
     */
    public void loadRoomLabel(String dataSource, final String bizType, final ASYNResultHandler asynResultHandler) {
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("loadRoomLabel");
        singleTaskBuilder.init();
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new TypeToken<QFJSONResult<QFRoomLabel.Result>>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        final List<QFRoomLabel> data = ((QFRoomLabel.Result) ((QFJSONResult) getSingleTask().getHandleResult()).getResult()).lable;
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                List<QFRoomLabel> result = new ArrayList<QFRoomLabel>();
                                QFRoomLabel qfPriceEnumTmp = new QFRoomLabel();
                                result.add(qfPriceEnumTmp);
                                result.addAll(data);
                                asynResultHandler.setResult(result);
                                asynResultHandler.run();
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON tN) {
                return getXPTAPP().urlRes.getRoomLabelEnums(bizType);
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, false);
    }

    /**
     * General sort options for bizType from urlRes.getOrderByEnums, parsed as QFOrderBy.Result.
     * Example: two server entries give three items when addFirstItem is true and two when it is
     * false.
     */
    public void loadOrderBy(String dataSource, final String bizType, final boolean addFirstItem, final ASYNResultHandler asynResultHandler) {
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("loadOrderBy");
        singleTaskBuilder.init();
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new TypeToken<QFJSONResult<QFOrderBy.Result>>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        final List<QFOrderBy> data = ((QFOrderBy.Result) ((QFJSONResult) getSingleTask().getHandleResult()).getResult()).orderBy;
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                List<QFBaseEnum> result = new ArrayList<>();
                                if(addFirstItem) {
                                    QFBaseEnum qfPriceEnumTmp = new QFOrderBy();
                                    result.add(qfPriceEnumTmp);
                                }
                                result.addAll(data);
                                asynResultHandler.setResult(result);
                                asynResultHandler.run();
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON tN) {
                return getXPTAPP().urlRes.getOrderByEnums(bizType);
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, false);
    }

    /**
     * Building-age options for bizType from urlRes.getRoomagEnums, read from QFRoomAge.Result.age
     * and placed behind a default QFRoomAge.
     */
    public void loadRoomAge(String dataSource, final String bizType, final ASYNResultHandler asynResultHandler) {
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("loadRoomAge");
        singleTaskBuilder.init();
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new TypeToken<QFJSONResult<QFRoomAge.Result>>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        final List<QFRoomAge> data = ((QFRoomAge.Result) ((QFJSONResult) getSingleTask().getHandleResult()).getResult()).age;
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                List<QFRoomAge> result = new ArrayList<QFRoomAge>();
                                QFRoomAge qfPriceEnumTmp = new QFRoomAge();
                                result.add(qfPriceEnumTmp);
                                result.addAll(data);
                                asynResultHandler.setResult(result);
                                asynResultHandler.run();
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON tN) {
                return getXPTAPP().urlRes.getRoomagEnums(bizType);
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, false);
    }

    /**
     * Subway lines from urlRes.getSubwayEnums, whose URL takes no arguments. Each line carries its
     * own stations list.
     */
    public void loadSubwayEnums(String dataSource, String bizType, final ASYNResultHandler asynResultHandler) {
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("loadSubwayEnums");
        singleTaskBuilder.init();
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new TypeToken<QFJSONResult<List<QFSubWay>>>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        final List<QFSubWay> data = ((QFJSONResult<List<QFSubWay>>) getSingleTask().getHandleResult()).getResult();
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                List<QFSubWay> result = new ArrayList<QFSubWay>();
                                // The placeholder's name is 不限 and its id is null, so under
                                // QFSubWay.equals it equals only itself and never a server line.
                                QFSubWay qfPriceEnumTmp = new QFSubWay();
                                result.add(qfPriceEnumTmp);
                                result.addAll(data);
                                asynResultHandler.setResult(result);
                                asynResultHandler.run();
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON tN) {
                return getXPTAPP().urlRes.getSubwayEnums();
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, false);
    }

    /**
     * School types from urlRes.getSchoolFilter(null, null), read from SchoolTypeResult.schoolTypes
     * and placed behind a default SchoolType named 不限.
     */
    public void loadXueQuTypeEnums(String dataSource, final ASYNResultHandler asynResultHandler) {
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("loadXueQuTypeEnums");
        singleTaskBuilder.init();
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new TypeToken<QFJSONResult<SchoolTypeResult>>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        final List<SchoolType> data = ((QFJSONResult<SchoolTypeResult>) getSingleTask().getHandleResult()).getResult().schoolTypes;
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                List<SchoolType> result = new ArrayList<SchoolType>();
                                SchoolType qfPriceEnumTmp = new SchoolType();
                                result.add(qfPriceEnumTmp);
                                result.addAll(data);
                                asynResultHandler.setResult(result);
                                asynResultHandler.run();
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON tN) {
                return getXPTAPP().urlRes.getSchoolFilter(null, null);
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, false);
    }

    /**
     * Synchronous pair of XZL business types: desc 写字楼租 with value RENT, then desc 写字楼售 with value
     * SALE. The values match the bizType string that loadXZLPrice compares with "SALE".
     */
    public void loadXZLBizType(final ASYNResultHandler asynResultHandler) {
        List<QFBaseEnum> result = new ArrayList<QFBaseEnum>();
        QFBaseEnum enumTypeRent = new QFBaseEnum();
        enumTypeRent.setDesc("写字楼租");
        enumTypeRent.setValue("RENT");
        result.add(enumTypeRent);
        QFBaseEnum enumTypeSale = new QFBaseEnum();
        enumTypeSale.setDesc("写字楼售");
        enumTypeSale.setValue("SALE");
        result.add(enumTypeSale);
        asynResultHandler.setResult(result);
        asynResultHandler.run();
    }

    /**
     * Building-age option. Its nested Result is the payload shape that loadRoomAge parses.
     */
    public static class QFRoomAge extends QFBaseEnum {
        public static class Result extends CommonResult {
            public List<QFRoomAge> age;
        }
    }

    /**
     * The no-arg constructor sets desc to 默认排序, so every QFOrderBy created here, including the
     * order-by placeholders, starts with that label. Result is the payload for loadOrderBy.
     */
    public static class QFOrderBy extends QFBaseEnum {
        public QFOrderBy() {
            setDesc("默认排序");
        }
        public static class Result extends CommonResult {
            public List<QFOrderBy> orderBy;
        }
    }

    /**
     * Decoration option. Its nested Result is the payload that loadDecorationEnums parses.
     */
    public static class QFDecoration extends QFBaseEnum {
        public static class Result extends CommonResult {
            public List<QFDecoration> decoration;
        }
    }

    /**
     * Room-label option carrying a bizType and two lists of label strings. Result.lable is the
     * list that loadRoomLabel reads.
     */
    public static class QFRoomLabel extends QFBaseEnum {
        public String bizType;
        public List<String> rentRoomLables;
        public List<String> saleRoomLables;

        public static class Result extends CommonResult {
            public List<QFRoomLabel> lable;
        }
    }

    /**
     * Fetches one String count and hands it to the handler unchanged, with no list and no
     * placeholder. Note the parameter order: the handler comes first and bizType second, unlike
     * the other loaders.
     */
    public void getTodayNewRoomCount(final ASYNResultHandler asynResultHandler,final String bizType) {
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("getTodayNewRoomCount");
        singleTaskBuilder.init();
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new TypeToken<QFJSONResult<String>>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        // The raw cast makes getResult return Object, hence the explicit String
                        // cast. The token above declares QFJSONResult<String>.
                        final String data = (String) ((QFJSONResult) getSingleTask().getHandleResult()).getResult();
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                asynResultHandler.setResult(data);
                                asynResultHandler.run();
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON tN) {
                // bizType picks the endpoint. ROOM_SALE and ROOM_RENT call getTodayNewRoomCount
                // with SALE or RENT, OFFICE calls getTodayNewOfficeCount with RENT, and NEWHOUSE
                // calls getTodayNewHouseCount. A null bizType throws NullPointerException here,
                // because equals is called on it.
                if(bizType.equals("ROOM_SALE")){
                    return getXPTAPP().urlRes.getTodayNewRoomCount("SALE");
                }else  if(bizType.equals("ROOM_RENT")){
                    return getXPTAPP().urlRes.getTodayNewRoomCount("RENT");
                }else  if(bizType.equals("OFFICE")){
                    return getXPTAPP().urlRes.getTodayNewOfficeCount("RENT");
                }else  if(bizType.equals("NEWHOUSE")){
                    return getXPTAPP().urlRes.getTodayNewHouseCount();
                }else{
                    // Any other bizType makes the URL provider return null.
                    return null;
                }
            }
        });
        // This is the only loader that installs a result parser of its own: a QFJSONResultParser
        // subclass whose oBDN override adds one step after the base handling.
        singleTaskBuilder.setRPP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new QFJSONResultParser() {
                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        // Runs after super.oBDN within the same call, so the show-tip flag ends up
                        // false when this override returns.
                        setShowTip(false);
                    }
                };
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, false);
    }
}
