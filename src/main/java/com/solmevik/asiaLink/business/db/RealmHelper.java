/*
 * Caches the trading app's data in the default Realm database: products and markets, favourites
 * and their groups, recently viewed symbols, per-account holdings, orders and balances,
 * currencies, spreads, error texts and user settings. Every query returns detached copies made
 * with copyFromRealm, so callers can read or change results without a transaction. Every write
 * runs in its own begin/commit pair on the one Realm instance held by the helper. Product updates
 * flow through addProductInfo or updateFavInfoList, which refresh the product row, the user's
 * favourite row and the history row for the same symbol. Rows are scoped either to the login uid
 * (favourites, groups, settings) or to the current account id (holdings, orders, balances).
 */
package com.solmevik.asiaLink.business.db;

import android.content.Context;
import android.text.TextUtils;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.business.db.bean.BaseMsgBean;
import com.solmevik.asiaLink.business.db.bean.CurrencyBean;
import com.solmevik.asiaLink.business.db.bean.ErrorMsgBean;
import com.solmevik.asiaLink.business.db.bean.FavBean;
import com.solmevik.asiaLink.business.db.bean.FavTypeBean;
import com.solmevik.asiaLink.business.db.bean.HisRecordsBean;
import com.solmevik.asiaLink.business.db.bean.HoldAccountBean;
import com.solmevik.asiaLink.business.db.bean.HoldProductBean;
import com.solmevik.asiaLink.business.db.bean.MarketItemBean;
import com.solmevik.asiaLink.business.db.bean.OrderBookBean;
import com.solmevik.asiaLink.business.db.bean.OrderBookHisBean;
import com.solmevik.asiaLink.business.db.bean.ProductBean;
import com.solmevik.asiaLink.business.db.bean.SettingBean;
import com.solmevik.asiaLink.business.db.bean.SpreadBean;
import com.solmevik.asiaLink.common.util.DateUtil;
import com.solmevik.asiaLink.common.util.PreferenceUtil;
import com.solmevik.asiaLink.common.util.StringUtils;
import com.solmevik.asiaLink.common.util.TLog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class RealmHelper {
    /**
     * Opened once per helper and shared by every method; Realm instances belong to the thread that
     * opened them, so the helper must be used and closed on the thread that constructed it.
     */
    private Realm mRealm;

    /**
     * The Context argument is not read; the helper always works on Realm's default configuration,
     * and close() must be called to release the instance.
     */
    public RealmHelper(Context context) {
        this.mRealm = Realm.getDefaultInstance();
    }

    /**
     * Accepts a comma-separated list such as "A,B" and builds symbolCode == "A" OR symbolCode ==
     * "B"; a single code gives one equalTo, and a code repeated in the list matches the same row
     * once.
     */
    public List<ProductBean> queryProBySymbol(String symbolCode) {
        RealmQuery<ProductBean> realmQuery = this.mRealm.where(ProductBean.class);
        String[] arr = symbolCode.split(",");

        for(int i = 0; i < arr.length; ++i) {
            String id = arr[i];
            if (i == 0) {
                realmQuery.equalTo("symbolCode", id);
            } else {
                realmQuery.or().equalTo("symbolCode", id);
            }
        }

        RealmResults<ProductBean> results = realmQuery.findAll();
        return this.mRealm.copyFromRealm(results);
    }

    /**
     * Each product goes through the full merge in addProductInfo, so the favourite and history
     * rows for that symbol are refreshed too.
     */
    public void addProsInfo(List<ProductBean> list) {
        for(ProductBean pro : list) {
            this.addProductInfo(pro);
        }

    }

    /**
     * Replaces the whole market list: existing markets are removed first, then each incoming
     * market is saved with its products.
     */
    public void addMarketInfo(List<MarketItemBean> list) {
        RealmResults<MarketItemBean> res = this.mRealm.where(MarketItemBean.class).findAll();
        this.mRealm.beginTransaction();
        // Markets are wiped in their own committed transaction, so if a later step throws, the old
        // markets are already gone.
        res.deleteAllFromRealm();
        this.mRealm.commitTransaction();
        Iterator marketIterator = list.iterator();

        while(marketIterator.hasNext()) {
            MarketItemBean market = (MarketItemBean)marketIterator.next();
            this.mRealm.beginTransaction();
            this.mRealm.copyToRealmOrUpdate(market);
            this.mRealm.commitTransaction();
            Iterator productIterator;
            ProductBean bean;
            // Index products are upserted whole, so an incoming index row overwrites every stored
            // field, including empty ones.
            if (market.getIndexList() != null && !market.getIndexList().isEmpty()) {
                productIterator = market.getIndexList().iterator();

                while(productIterator.hasNext()) {
                    bean = (ProductBean)productIterator.next();
                    this.mRealm.beginTransaction();
                    this.mRealm.copyToRealmOrUpdate(bean);
                    this.mRealm.commitTransaction();
                }
            }

            // Symbol products are merged field by field instead, which keeps stored values where
            // the new bean has blanks and also updates favourites and history.
            if (market.getSymbolList() != null && !market.getSymbolList().isEmpty()) {
                productIterator = market.getSymbolList().iterator();

                while(productIterator.hasNext()) {
                    bean = (ProductBean)productIterator.next();
                    this.addProductInfo(bean);
                }
            }
        }

    }

    /**
     * Order matters only in that each step reads the stored row for the same symbolCode; the
     * product merge runs first, then the favourite, then the history copy.
     */
    public void addProductInfo(ProductBean bean) {
        this.updataProductInfo(bean);
        this.updateFavInfo(bean);
        this.updateHisInfo(bean);
    }

    /**
     * A symbol not yet stored is inserted as given. A stored symbol is merged only when the
     * incoming priceDate is the same as or later than the stored one, so a quote stamped one
     * second earlier is dropped.
     */
    public void updataProductInfo(ProductBean bean) {
        ProductBean realmBean = (ProductBean)this.mRealm.where(ProductBean.class).equalTo("symbolCode", bean.getSymbolCode()).findFirst();
        if(realmBean == null) {
            this.mRealm.beginTransaction();
            this.mRealm.copyToRealmOrUpdate(bean);
            this.mRealm.commitTransaction();
        } else {
            try {
                Date realDate = DateUtil.getDate(realmBean.getPriceDate(), "yyyy-MM-dd HH:mm:ss");
                Date newDate = DateUtil.getDate(bean.getPriceDate(), "yyyy-MM-dd HH:mm:ss");
                // Equal timestamps still merge, so a repeated quote with the same time refreshes
                // the fields.
                if(!newDate.before(realDate)) {
                    realmBean = this.mRealm.copyFromRealm(realmBean);
                    this.compareSaveData(realmBean, bean);
                }
            } catch (Exception e) {
                realmBean = this.mRealm.copyFromRealm(realmBean);
                this.compareSaveData(realmBean, bean);
                if(e.getMessage() != null) {
                    TLog.e("RH_updataProductInfo", e.getMessage());
                }
            }
        }

    }

    /**
     * Copies fields from newBean onto the detached stored copy, skipping any text field that
     * DataHandle.getStrIsEmpty reports as empty. This means a partial update cannot blank out
     * values saved earlier, then writes the merged copy back.
     */
    private void compareSaveData(ProductBean realmBean, ProductBean newBean) {
        if(!DataHandle.getStrIsEmpty(newBean.getOmsProductType())) {
            realmBean.setOmsProductType(newBean.getOmsProductType());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getProductType())) {
            realmBean.setProductType(newBean.getProductType());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getSymbolCode())) {
            realmBean.setSymbolCode(newBean.getSymbolCode());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getSymbolName())) {
            realmBean.setSymbolName(newBean.getSymbolName());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getShortName())) {
            realmBean.setShortName(newBean.getShortName());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getShortNameEx())) {
            realmBean.setShortNameEx(newBean.getShortNameEx());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getName())) {
            realmBean.setName(newBean.getName());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getChsname())) {
            realmBean.setChsname(newBean.getChsname());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getChtname())) {
            realmBean.setChtname(newBean.getChtname());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getCurrency())) {
            realmBean.setCurrency(newBean.getCurrency());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getCurrencyCode())) {
            realmBean.setCurrencyCode(newBean.getCurrencyCode());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getRiskLevel())) {
            realmBean.setRiskLevel(newBean.getRiskLevel());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getPriceDate())) {
            realmBean.setPriceDate(newBean.getPriceDate());
        }

        // Quote usage and balance are copied unconditionally, so these two follow the latest bean
        // even when it carries no value.
        realmBean.setQuoteUsage(newBean.getQuoteUsage());
        realmBean.setQuoteBalance(newBean.getQuoteBalance());
        if(!DataHandle.getStrIsEmpty(newBean.getSpread())) {
            realmBean.setSpread(newBean.getSpread());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getExchangeCode())) {
            realmBean.setExchangeCode(newBean.getExchangeCode());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getExchangeType())) {
            realmBean.setExchangeType(newBean.getExchangeType());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getLimitUp())) {
            realmBean.setLimitUp(newBean.getLimitUp());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getLimitDown())) {
            realmBean.setLimitDown(newBean.getLimitDown());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getMinPurchaseAmount())) {
            realmBean.setMinPurchaseAmount(newBean.getMinPurchaseAmount());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getIncrementAmount())) {
            realmBean.setIncrementAmount(newBean.getIncrementAmount());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getMinHoldingAmount())) {
            realmBean.setMinHoldingAmount(newBean.getMinHoldingAmount());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getLotSize())) {
            realmBean.setLotSize(newBean.getLotSize());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getCies())) {
            realmBean.setCies(newBean.getCies());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getStatus())) {
            realmBean.setStatus(newBean.getStatus());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getTradable())) {
            realmBean.setTradable(newBean.getTradable());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getContractSize())) {
            realmBean.setContractSize(newBean.getContractSize());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getMaturity())) {
            realmBean.setMaturity(newBean.getMaturity());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getSeries())) {
            realmBean.setSeries(newBean.getSeries());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getStrikePrice())) {
            realmBean.setStrikePrice(newBean.getStrikePrice());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getCallPut())) {
            realmBean.setCallPut(newBean.getCallPut());
        }

        if(!DataHandle.getStrIsEmpty(newBean.getSubMarket())) {
            realmBean.setSubMarket(newBean.getSubMarket());
        }
        if(!DataHandle.getStrIsEmpty(newBean.getChartUrl())) {
            realmBean.setChartUrl(newBean.getChartUrl());
        }

        // The vendor mode is read from the logged-in user on every merge, so a login must be in
        // place before products are saved.
        String vendorMode = AppContext.getInstance().getLoginUser().getVendorMode();
        // In these vendor modes price fields are always overwritten, even with empty values
        if(vendorMode != null && ("-1".equals(vendorMode) || "1".equals(vendorMode) || "2".equals(vendorMode))) {
            realmBean.setLastPrice(newBean.getLastPrice());
            realmBean.setPreClosePrice(newBean.getPreClosePrice());
            realmBean.setOpen(newBean.getOpen());
            realmBean.setHigh(newBean.getHigh());
            realmBean.setLow(newBean.getLow());
            realmBean.setTurnover(newBean.getTurnover());
            realmBean.setVolume(newBean.getVolume());
            realmBean.setChangePrice(newBean.getChangePrice());
            realmBean.setPctChange(newBean.getPctChange());
            realmBean.setBid(newBean.getBid());
            realmBean.setBidSize(newBean.getBidSize());
            realmBean.setAsk(newBean.getAsk());
            realmBean.setAskSize(newBean.getAskSize());
        } else {
            // Outside those modes the price and depth fields follow the same rule as the static
            // fields: a blank incoming value leaves the stored one untouched.
            if(!DataHandle.getStrIsEmpty(newBean.getLastPrice())) {
                realmBean.setLastPrice(newBean.getLastPrice());
            }

            if(!DataHandle.getStrIsEmpty(newBean.getPreClosePrice())) {
                realmBean.setPreClosePrice(newBean.getPreClosePrice());
            }

            if(!DataHandle.getStrIsEmpty(newBean.getOpen())) {
                realmBean.setOpen(newBean.getOpen());
            }

            if(!DataHandle.getStrIsEmpty(newBean.getHigh())) {
                realmBean.setHigh(newBean.getHigh());
            }

            if(!DataHandle.getStrIsEmpty(newBean.getLow())) {
                realmBean.setLow(newBean.getLow());
            }

            if(!DataHandle.getStrIsEmpty(newBean.getTurnover())) {
                realmBean.setTurnover(newBean.getTurnover());
            }

            if(!DataHandle.getStrIsEmpty(newBean.getVolume())) {
                realmBean.setVolume(newBean.getVolume());
            }

            if(!DataHandle.getStrIsEmpty(newBean.getChangePrice())) {
                realmBean.setChangePrice(newBean.getChangePrice());
            }

            if(!DataHandle.getStrIsEmpty(newBean.getPctChange())) {
                realmBean.setPctChange(newBean.getPctChange());
            }

            if(!DataHandle.getStrIsEmpty(newBean.getBid())) {
                realmBean.setBid(newBean.getBid());
            }

            if(!DataHandle.getStrIsEmpty(newBean.getBidSize())) {
                realmBean.setBidSize(newBean.getBidSize());
            }

            if(!DataHandle.getStrIsEmpty(newBean.getAsk())) {
                realmBean.setAsk(newBean.getAsk());
            }

            if(!DataHandle.getStrIsEmpty(newBean.getAskSize())) {
                realmBean.setAskSize(newBean.getAskSize());
            }
        }

        // realmBean is a detached copy, so nothing reaches the database until this upsert by
        // primary key.
        this.mRealm.beginTransaction();
        this.mRealm.copyToRealmOrUpdate(realmBean);
        this.mRealm.commitTransaction();
    }

    public List<MarketItemBean> queryMarketTypeInfo() {
        RealmResults results = this.mRealm.where(MarketItemBean.class).findAll();
        return this.mRealm.copyFromRealm(results);
    }

    /**
     * Returns null when no market has this type. Otherwise it rebuilds indexList and symbolList
     * from the stored ProductBean rows named in the comma-separated indexs and symbols strings.
     */
    public MarketItemBean queryMarketByType(String marketType) {
        MarketItemBean marketItemBean = (MarketItemBean)this.mRealm.where(MarketItemBean.class).equalTo("market", marketType).findFirst();
        if(marketItemBean != null) {
            marketItemBean = this.mRealm.copyFromRealm(marketItemBean);
            // Lists stay as stored on the copy when the code string is null or empty, since no
            // query is built.
            if(marketItemBean.getIndexs() != null && !marketItemBean.getIndexs().isEmpty()) {
                RealmQuery indexQuery = this.mRealm.where(ProductBean.class);
                String[] indexCodes = marketItemBean.getIndexs().split(",");

                for(int i = 0; i < indexCodes.length; ++i) {
                    String code = indexCodes[i];
                    if(i == 0) {
                        indexQuery.equalTo("symbolCode", code);
                    } else {
                        indexQuery.or().equalTo("symbolCode", code);
                    }
                }

                RealmResults results = indexQuery.findAll();
                marketItemBean.setIndexList(this.mRealm.copyFromRealm(results));
            }

            if(marketItemBean.getSymbols() != null && !marketItemBean.getSymbols().isEmpty()) {
                RealmQuery symbolQuery = this.mRealm.where(ProductBean.class);
                String[] symbolCodes = marketItemBean.getSymbols().split(",");

                for(int i = 0; i < symbolCodes.length; ++i) {
                    String code = symbolCodes[i];
                    if(i == 0) {
                        symbolQuery.equalTo("symbolCode", code);
                    } else {
                        symbolQuery.or().equalTo("symbolCode", code);
                    }
                }

                RealmResults results1 = symbolQuery.findAll();
                marketItemBean.setSymbolList(this.mRealm.copyFromRealm(results1));
            }
        }

        return marketItemBean;
    }

    /**
     * Returns null for an unknown symbol, otherwise a detached copy that callers may change
     * without affecting the stored row.
     */
    public ProductBean queryProductDetail(String symbolCode) {
        ProductBean bean = (ProductBean)this.mRealm.where(ProductBean.class).equalTo("symbolCode", symbolCode).findFirst();
        if(bean == null) {
            return null;
        } else {
            bean = this.mRealm.copyFromRealm(bean);
            return bean;
        }
    }

    /**
     * Upserts by primary key, so a record with an existing key replaces the stored one.
     */
    public void addHisRecordsInfo(HisRecordsBean bean) {
        this.mRealm.beginTransaction();
        this.mRealm.copyToRealmOrUpdate(bean);
        this.mRealm.commitTransaction();
    }

    /**
     * Only symbols already in the viewing history are refreshed; a product never viewed creates no
     * history row here.
     */
    public void updateHisInfo(ProductBean bean) {
        HisRecordsBean realmBean = (HisRecordsBean)this.mRealm.where(HisRecordsBean.class).equalTo("symbolCode", bean.getSymbolCode()).findFirst();
        if(realmBean != null) {
            realmBean = this.mRealm.copyFromRealm(realmBean);
            DataHandle.updataHisData(bean, realmBean, false);
            this.mRealm.beginTransaction();
            this.mRealm.copyToRealmOrUpdate(realmBean);
            this.mRealm.commitTransaction();
        }

    }

    /**
     * Newest first by addTime.
     */
    public List<HisRecordsBean> queryHisRecordsInfo() {
        RealmResults results = this.mRealm.where(HisRecordsBean.class).findAll().sort("addTime", Sort.DESCENDING);
        return this.mRealm.copyFromRealm(results);
    }

    /**
     * Clears the history of every user, not only the logged-in one, because no memberId filter is
     * applied.
     */
    public void deleteHisRecords() {
        RealmResults results = this.mRealm.where(HisRecordsBean.class).findAll();
        this.mRealm.beginTransaction();
        results.deleteAllFromRealm();
        this.mRealm.commitTransaction();
    }

    /**
     * Returns false when the name is empty or when this user already has a different group with
     * the same name. Renaming a group to its current name passes, because its own id is excluded
     * from the duplicate search.
     */
    public boolean addFavTypeInfo(FavTypeBean bean) {
        if(TextUtils.isEmpty(bean.getName())) {
            return false;
        } else {
            RealmQuery data = this.mRealm.where(FavTypeBean.class);
            data.equalTo("memberId", AppContext.getInstance().getLoginUid()).equalTo("name", bean.getName());
            // An empty id is treated like a null one for the duplicate search, but only a null id
            // takes the insert branch below.
            if(bean.getId() != null && !"".equals(bean.getId())) {
                data.notEqualTo("id", bean.getId());
            }

            RealmResults favTypes = data.findAll();
            if(favTypes != null && !favTypes.isEmpty()) {
                return false;
            } else {
                if(bean.getId() == null) {
                    // A new group goes after the user's highest orderBy: with groups at 1, 2 and 5
                    // it gets 6, and a user's first group gets 1.
                    RealmResults order = this.mRealm.where(FavTypeBean.class).equalTo("memberId", AppContext.getInstance().getLoginUid()).findAll().sort("orderBy", Sort.DESCENDING);
                    if(order.isEmpty()) {
                        bean.setOrderBy(1);
                    } else {
                        FavTypeBean lastBean = (FavTypeBean)order.get(0);
                        bean.setOrderBy(lastBean.getOrderBy() + 1);
                    }

                    // New groups get a random UUID key; copyToRealm is used because the key cannot
                    // already exist.
                    bean.setId(UUID.randomUUID().toString());
                    this.mRealm.beginTransaction();
                    this.mRealm.copyToRealm(bean);
                    this.mRealm.commitTransaction();
                } else {
                    this.mRealm.beginTransaction();
                    this.mRealm.copyToRealmOrUpdate(bean);
                    this.mRealm.commitTransaction();
                }

                return true;
            }
        }
    }

    /**
     * The user's groups in display order, each with productCount set from the number of favourites
     * whose typeId matches the group id.
     */
    public List<FavTypeBean> queryFavTypeInfo() {
        RealmResults results = this.mRealm.where(FavTypeBean.class).equalTo("memberId", AppContext.getInstance().getLoginUid()).findAll().sort("orderBy", Sort.ASCENDING);
        List beans = this.mRealm.copyFromRealm(results);
        if(beans != null && !beans.isEmpty()) {
            Iterator typeIterator = beans.iterator();

            while(typeIterator.hasNext()) {
                FavTypeBean bean = (FavTypeBean)typeIterator.next();
                // The count is not filtered by memberId; it relies on group ids being unique
                // UUIDs.
                long countNum = this.mRealm.where(FavBean.class).equalTo("typeId", bean.getId()).count();
                bean.setProductCount((int)countNum);
            }
        }

        return beans;
    }

    /**
     * Removes the symbol from every group of the logged-in user in one transaction.
     */
    public void deleteFavInfo(String symbolCode) {
        RealmResults results = this.mRealm.where(FavBean.class).equalTo("symbolCode", symbolCode).equalTo("memberId", AppContext.getInstance().getLoginUid()).findAll();
        this.mRealm.beginTransaction();
        results.deleteAllFromRealm();
        this.mRealm.commitTransaction();
    }

    /**
     * Deleting first means that, through this method, a symbol is held at most once per user;
     * adding it to a new group moves it out of the old one.
     */
    public void addFavInfo(FavBean bean) {
        this.deleteFavInfo(bean.getSymbolCode());
        bean.setId(UUID.randomUUID().toString());
        this.mRealm.beginTransaction();
        this.mRealm.copyToRealmOrUpdate(bean);
        this.mRealm.commitTransaction();
    }

    /**
     * The favourites of one group for the logged-in user, in their saved orderBy order.
     */
    public List<FavBean> queryFavInfoByType(String typeId) {
        RealmResults results = this.mRealm.where(FavBean.class).equalTo("typeId", typeId).equalTo("memberId", AppContext.getInstance().getLoginUid()).findAll().sort("orderBy", Sort.ASCENDING);
        return this.mRealm.copyFromRealm(results);
    }

    /**
     * Blanks the cached price fields of all favourites for all users inside one transaction. Any
     * failure cancels the whole transaction, so either every row is cleared or none is.
     */
    public void deleteFavPriceInfo() {
        try {
            RealmResults results = this.mRealm.where(FavBean.class).findAll();
            this.mRealm.beginTransaction();
            List favList = this.mRealm.copyFromRealm(results);
            Iterator favIterator = favList.iterator();

            while(favIterator.hasNext()) {
                FavBean bean = (FavBean)favIterator.next();
                bean.setPriceDate("");
                bean.setLastPrice("");
                bean.setPreClose("");
                bean.setPctChange("");
                this.mRealm.copyToRealmOrUpdate(bean);
            }

            this.mRealm.commitTransaction();
            TLog.i("RealmHelper--deleteFavPriceInfo", "success");
        } catch (Exception e) {
            if(this.mRealm.isInTransaction()) {
                this.mRealm.cancelTransaction();
            }
            if(e.getMessage() != null) {
                TLog.e("RealmHelper--deleteFavPriceInfo", e.getMessage());
            }
        }

    }

    /**
     * True when the logged-in user has the symbol in any group.
     */
    public boolean isFavExist(String symbolCode) {
        FavBean bean = (FavBean)this.mRealm.where(FavBean.class).equalTo("symbolCode", symbolCode).equalTo("memberId", AppContext.getInstance().getLoginUid()).findFirst();
        return bean != null;
    }

    /**
     * Same three updates as addProductInfo, but with the favourite row refreshed before the
     * product row.
     */
    public void updateFavInfoList(List<ProductBean> list) {
        Iterator productIterator = list.iterator();

        while(productIterator.hasNext()) {
            ProductBean bean = (ProductBean)productIterator.next();
            this.updateFavInfo(bean);
            this.updataProductInfo(bean);
            this.updateHisInfo(bean);
        }

    }

    /**
     * Only refreshes a symbol the user has already saved. It skips the update when the incoming
     * priceDate is earlier than the stored one and updates anyway if either date cannot be parsed.
     */
    public void updateFavInfo(ProductBean bean) {
        boolean needUpdate = true;
        FavBean realmBean = (FavBean)this.mRealm.where(FavBean.class).equalTo("symbolCode", bean.getSymbolCode()).equalTo("memberId", AppContext.getInstance().getLoginUid()).findFirst();
        if(realmBean != null) {
            try {
                Date realDate = DateUtil.getDate(realmBean.getPriceDate(), "yyyy-MM-dd HH:mm:ss");
                Date newDate = DateUtil.getDate(bean.getPriceDate(), "yyyy-MM-dd HH:mm:ss");
                if(newDate.before(realDate)) {
                    needUpdate = false;
                }
            } catch (Exception e) {
                if(e.getMessage() != null) {
                    TLog.e("RH_updateFavInfo", e.getMessage());
                }
            }

            if(needUpdate) {
                realmBean = this.mRealm.copyFromRealm(realmBean);
                realmBean = DataHandle.updataFavData(bean, realmBean);
                this.mRealm.beginTransaction();
                this.mRealm.copyToRealmOrUpdate(realmBean);
                this.mRealm.commitTransaction();
            }
        }

    }

    /**
     * Takes comma-separated codes such as "A,B,C" and removes them from all of the user's groups
     * in one transaction; null or empty input does nothing.
     */
    public void deleteMoreFavInfo(String symbolCodes) {
        if(!StringUtils.getIsEmpty(symbolCodes)) {
            RealmQuery realmQuery = this.mRealm.where(FavBean.class);
            realmQuery.in("symbolCode", symbolCodes.split(","));
            realmQuery.equalTo("memberId", AppContext.getInstance().getLoginUid());
            RealmResults results = realmQuery.findAll();
            this.mRealm.beginTransaction();
            results.deleteAllFromRealm();
            this.mRealm.commitTransaction();
        }
    }

    /**
     * Renumbers the list from 1 in its current order, so a list of three gets orderBy 1, 2, 3,
     * then upserts all rows in one transaction.
     */
    public void updateFavInfoOrder(List<FavBean> list) {
        for(int i = 0; i < list.size(); ++i) {
            FavBean bean = (FavBean)list.get(i);
            bean.setOrderBy(i + 1);
        }

        this.mRealm.beginTransaction();
        this.mRealm.copyToRealmOrUpdate(list);
        this.mRealm.commitTransaction();
    }

    /**
     * Same renumbering from 1 as for favourites, applied to groups.
     */
    public void updateFavTypeInfoOrder(List<FavTypeBean> list) {
        for(int i = 0; i < list.size(); ++i) {
            FavTypeBean bean = (FavTypeBean)list.get(i);
            bean.setOrderBy(i + 1);
        }

        this.mRealm.beginTransaction();
        this.mRealm.copyToRealmOrUpdate(list);
        this.mRealm.commitTransaction();
    }

    /**
     * Removes the group and every favourite filed under it together, so a failure in the
     * transaction cannot leave favourites pointing at a deleted group.
     */
    public void deleteFavTypeInfo(String typeId) {
        RealmResults results = this.mRealm.where(FavBean.class).equalTo("typeId", typeId).findAll();
        RealmResults types = this.mRealm.where(FavTypeBean.class).equalTo("id", typeId).findAll();
        this.mRealm.beginTransaction();
        results.deleteAllFromRealm();
        types.deleteAllFromRealm();
        this.mRealm.commitTransaction();
    }

    /**
     * When the user has no saved settings, a default bean is returned but not stored; it is
     * persisted only if the caller passes it to updateSettingData.
     */
    public SettingBean getSettingData() {
        SettingBean bean = (SettingBean)this.mRealm.where(SettingBean.class).equalTo("memberId", AppContext.getInstance().getLoginUid()).findFirst();
        if(bean == null) {
            bean = new SettingBean();
            bean.setTimeFormat(0);
            bean.setLangCode(2);
            bean.setColor(0);
            bean.setMemberId(AppContext.getInstance().getLoginUid());
            return bean;
        } else {
            return (SettingBean)this.mRealm.copyFromRealm(bean);
        }
    }

    public void updateSettingData(SettingBean bean) {
        this.mRealm.beginTransaction();
        this.mRealm.copyToRealmOrUpdate(bean);
        this.mRealm.commitTransaction();
    }

    /**
     * Replaces the current account's holdings in one transaction. Note that holdings are keyed by
     * memberId holding the account id, unlike the other account tables, which use the account
     * field.
     */
    public void updateHoldData(List<HoldProductBean> list) {
        try {
            RealmResults results = this.mRealm.where(HoldProductBean.class).equalTo("memberId", AppContext.getInstance().getAccountId()).findAll();
            this.mRealm.beginTransaction();
            results.deleteAllFromRealm();
            // Rows in list are upserted as given, so their memberId must already be set for
            // queryHoldData to find them.
            this.mRealm.copyToRealmOrUpdate(list);
            this.mRealm.commitTransaction();
        } catch (Exception e) {
            if(this.mRealm.isInTransaction()) {
                this.mRealm.cancelTransaction();
            }
            if(e.getMessage() != null) {
                TLog.e("RealmHelper", e.getMessage());
            }
        }

    }

    public List<HoldProductBean> queryHoldData() {
        RealmResults results = this.mRealm.where(HoldProductBean.class).equalTo("memberId", AppContext.getInstance().getAccountId()).findAll();
        return this.mRealm.copyFromRealm(results);
    }

    /**
     * Replaces all cached orders of the current account in one transaction; on failure the
     * transaction is cancelled and the old orders remain.
     */
    public void updateOrderData(List<OrderBookBean> list) {
        try {
            RealmResults results = this.mRealm.where(OrderBookBean.class).equalTo("account", AppContext.getInstance().getAccountId()).findAll();
            this.mRealm.beginTransaction();
            results.deleteAllFromRealm();
            this.mRealm.copyToRealmOrUpdate(list);
            this.mRealm.commitTransaction();
        } catch (Exception e) {
            if(this.mRealm.isInTransaction()) {
                this.mRealm.cancelTransaction();
            }
            if(e.getMessage() != null) {
                TLog.e("RH_updateOrderData", e.getMessage());
            }
        }

    }

    public List<OrderBookBean> queryOrderData() {
        RealmResults results = this.mRealm.where(OrderBookBean.class).equalTo("account", AppContext.getInstance().getAccountId()).findAll();
        return this.mRealm.copyFromRealm(results);
    }

    /**
     * Keeps only orders whose status is one of the five listed codes.
     */
    public List<OrderBookBean> queryOrderDataByStatus() {
        RealmResults results = this.mRealm.where(OrderBookBean.class).equalTo("account", AppContext.getInstance().getAccountId()).in("status", new String[]{"1", "2", "5", "8", "100"}).findAll();
        return this.mRealm.copyFromRealm(results);
    }

    /**
     * Each incoming row first gets its time from tradeDate so it can be range-queried. Then the
     * account's stored rows whose time falls between startDate and endDate are replaced by the
     * list.
     */
    public void updateOrderHisData(List<OrderBookHisBean> list, String startDate, String endDate) {
        try {
            Iterator hisIterator = list.iterator();

            while(hisIterator.hasNext()) {
                OrderBookHisBean bean = (OrderBookHisBean)hisIterator.next();
                // A tradeDate that fails to parse throws before the transaction starts, so nothing
                // is changed for that call.
                bean.setTime(DateUtil.getDate(bean.getTradeDate(), "yyyy-MM-dd"));
            }

            Date start = DateUtil.getDate(startDate, "yyyy-MM-dd");
            Date end = DateUtil.getDate(endDate, "yyyy-MM-dd");
            // Both ends of the between range are included, so with both dates the same day the
            // rows of that day are replaced.
            RealmResults results = this.mRealm.where(OrderBookHisBean.class).equalTo("account", AppContext.getInstance().getAccountId()).between("time", start, end).findAll();
            this.mRealm.beginTransaction();
            results.deleteAllFromRealm();
            this.mRealm.copyToRealmOrUpdate(list);
            this.mRealm.commitTransaction();
        } catch (Exception e) {
            if(this.mRealm.isInTransaction()) {
                this.mRealm.cancelTransaction();
            }
            if(e.getMessage() != null) {
                TLog.e("RH_updateOrderHisData", e.getMessage());
            }
        }

    }

    /**
     * Returns an empty list, not null, when either date fails to parse.
     */
    public List<OrderBookHisBean> queryOrderHisData(String startDate, String endDate) {
        List list = new ArrayList();

        try {
            Date start = DateUtil.getDate(startDate, "yyyy-MM-dd");
            Date end = DateUtil.getDate(endDate, "yyyy-MM-dd");
            RealmResults results = this.mRealm.where(OrderBookHisBean.class).equalTo("account", AppContext.getInstance().getAccountId()).between("time", start, end).findAll();
            list = this.mRealm.copyFromRealm(results);
        } catch (Exception e) {
            if(e.getMessage() != null) {
                TLog.e("RH_queryOrderHisData", e.getMessage());
            }
        }

        return list;
    }

    /**
     * Replaces the current account's balance rows in one transaction, with the same
     * cancel-on-failure rule as the other account tables.
     */
    public void updateAccountData(List<HoldAccountBean> list) {
        try {
            RealmResults results = this.mRealm.where(HoldAccountBean.class).equalTo("account", AppContext.getInstance().getAccountId()).findAll();
            this.mRealm.beginTransaction();
            results.deleteAllFromRealm();
            this.mRealm.copyToRealmOrUpdate(list);
            this.mRealm.commitTransaction();
        } catch (Exception e) {
            if(this.mRealm.isInTransaction()) {
                this.mRealm.cancelTransaction();
            }
            if(e.getMessage() != null) {
                TLog.e("RealmHelper", e.getMessage());
            }
        }

    }

    /**
     * Balance rows in their saved orderBy order.
     */
    public List<HoldAccountBean> queryAccountData() {
        RealmResults results = this.mRealm.where(HoldAccountBean.class).equalTo("account", AppContext.getInstance().getAccountId()).findAll().sort("orderBy", Sort.ASCENDING);
        return this.mRealm.copyFromRealm(results);
    }

    /**
     * Returns the available amount in the given currency, taken from assets when the
     * BANK_BALANCE_MODE preference is on and from tradeLimit otherwise. It returns null when there
     * is no row or the amount is empty or the text "null".
     */
    public BigDecimal queryTradingLimitData(String currency) {
        boolean bankMode = PreferenceUtil.getBoolean("BANK_BALANCE_MODE", false);
        String baseCurrency = this.queryBaseCurrencyInfo();
        CurrencyBean currencyBean = this.queryCurrencyInfo(currency);
        HoldAccountBean bean;
        String amount;
        if(currencyBean.isConvertible()) {
            // Convertible currencies share the account row with an empty currency
            bean = (HoldAccountBean)this.mRealm.where(HoldAccountBean.class).equalTo("account", AppContext.getInstance().getAccountId()).equalTo("currency", "").findFirst();
            if(bean != null) {
                if(bankMode) {
                    amount = bean.getAssets();
                } else {
                    amount = bean.getTradeLimit();
                }

                if(amount != null && !amount.isEmpty() && !"null".equalsIgnoreCase(amount)) {
                    BigDecimal realValue = new BigDecimal(amount);
                    // When the requested currency is not the base currency, the shared amount is
                    // divided by its ratio to 2 decimals, rounding half up (rounding mode 4); e.g.
                    // 1000 with ratio 7.8 gives 128.21. With no base currency stored, baseCurrency
                    // is "", so any named currency is divided. A ratio of zero makes divide throw
                    // ArithmeticException.
                    return !currency.equals(baseCurrency)?realValue.divide(new BigDecimal(String.valueOf(currencyBean.getRatio())), 2, 4):realValue;
                }
            }
        } else {
            bean = (HoldAccountBean)this.mRealm.where(HoldAccountBean.class).equalTo("account", AppContext.getInstance().getAccountId()).equalTo("currency", currency).findFirst();
            if(bean != null) {
                if(bankMode) {
                    amount = bean.getAssets();
                } else {
                    amount = bean.getTradeLimit();
                }

                if(amount != null && !amount.isEmpty() && !"null".equalsIgnoreCase(amount)) {
                    // new BigDecimal throws NumberFormatException for any other non-numeric text,
                    // which this method does not catch.
                    return new BigDecimal(amount);
                }
            }
        }

        return null;
    }

    /**
     * Each currency is replaced in its own transaction, so when one fails only that one is
     * cancelled and the currencies before it stay saved.
     */
    public void updateCurrencyData(List<CurrencyBean> list) {
        try {
            Iterator currencyIterator = list.iterator();

            while(currencyIterator.hasNext()) {
                CurrencyBean newBean = (CurrencyBean)currencyIterator.next();
                CurrencyBean bean = (CurrencyBean)this.mRealm.where(CurrencyBean.class).equalTo("currency", newBean.getCurrency()).findFirst();
                this.mRealm.beginTransaction();
                if(bean != null) {
                    // The stored row is deleted before the upsert, so fields missing from the new
                    // bean do not survive from the old one.
                    bean.deleteFromRealm();
                }

                this.mRealm.copyToRealmOrUpdate(newBean);
                this.mRealm.commitTransaction();
            }
        } catch (Exception e) {
            if(this.mRealm.isInTransaction()) {
                this.mRealm.cancelTransaction();
            }
            if(e.getMessage() != null) {
                TLog.e("RH_updateCurrencyData", e.getMessage());
            }
        }

    }

    public List<CurrencyBean> queryCurrencyData() {
        RealmResults results = this.mRealm.where(CurrencyBean.class).findAll();
        return this.mRealm.copyFromRealm(results);
    }

    /**
     * Returns "" when no currency is flagged as base or its code is null.
     */
    public String queryBaseCurrencyInfo() {
        CurrencyBean bean = (CurrencyBean)this.mRealm.where(CurrencyBean.class).equalTo("isBase", Boolean.valueOf(true)).findFirst();
        return bean != null && bean.getCurrency() != null?bean.getCurrency():"";
    }

    /**
     * An unknown currency yields a new, unsaved CurrencyBean with whatever defaults that class
     * sets, never null.
     */
    public CurrencyBean queryCurrencyInfo(String currency) {
        CurrencyBean bean = (CurrencyBean)this.mRealm.where(CurrencyBean.class).equalTo("currency", currency).findFirst();
        return bean == null?new CurrencyBean():this.mRealm.copyFromRealm(bean);
    }

    /**
     * Stores each JSON entry's spread text under its symbol value, upserting one entry per
     * transaction. A malformed entry stops the loop, leaving earlier entries saved.
     */
    public void updateSpreadData(JSONArray array) {
        if(array != null) {
            try {
                for(int i = 0; i < array.length(); ++i) {
                    JSONObject jsonOBj = array.getJSONObject(i);
                    String spreadKey = jsonOBj.optString("symbol", "");
                    String spreadDesc = jsonOBj.optString("spread", "");
                    SpreadBean bean = new SpreadBean();
                    bean.setSpreadKey(spreadKey);
                    bean.setSpread(spreadDesc);
                    this.mRealm.beginTransaction();
                    this.mRealm.copyToRealmOrUpdate(bean);
                    this.mRealm.commitTransaction();
                }
            } catch (Exception e) {
                if(e.getMessage() != null) {
                    TLog.e("RH_updateSpreadData", e.getMessage());
                }
            }
        }

    }

    /**
     * The symbol id is matched against the spreadKey saved from the JSON symbol field; null input
     * or an unknown key gives null.
     */
    public String querySpreadData(String symbolId) {
        if(symbolId == null) {
            return null;
        } else {
            SpreadBean bean = (SpreadBean)this.mRealm.where(SpreadBean.class).equalTo("spreadKey", symbolId).findFirst();
            return bean == null?null:bean.getSpread();
        }
    }

    public List<SpreadBean> queryAllSpreadData() {
        RealmResults results = this.mRealm.where(SpreadBean.class).findAll();
        return this.mRealm.copyFromRealm(results);
    }

    /**
     * Clears all accounts' balances, holdings, orders and order history plus the product and
     * market cache in one transaction. Favourites, history, settings, currencies, spreads and
     * error texts are kept.
     */
    public void deleteData() {
        try {
            this.mRealm.beginTransaction();
            RealmResults accounts = this.mRealm.where(HoldAccountBean.class).findAll();
            RealmResults holdproduct = this.mRealm.where(HoldProductBean.class).findAll();
            RealmResults order = this.mRealm.where(OrderBookBean.class).findAll();
            RealmResults orderhis = this.mRealm.where(OrderBookHisBean.class).findAll();
            RealmResults products = this.mRealm.where(ProductBean.class).findAll();
            RealmResults amItem = this.mRealm.where(MarketItemBean.class).findAll();
            accounts.deleteAllFromRealm();
            holdproduct.deleteAllFromRealm();
            order.deleteAllFromRealm();
            orderhis.deleteAllFromRealm();
            products.deleteAllFromRealm();
            amItem.deleteAllFromRealm();
            this.mRealm.commitTransaction();
            TLog.i("RH_deleteData", "deleteData_success");
        } catch (Exception e) {
            if(this.mRealm.isInTransaction()) {
                this.mRealm.cancelTransaction();
            }
            if(e.getMessage() != null) {
                TLog.e("RH_deleteData", e.getMessage());
            }
        }

    }

    /**
     * Removes only the current account's balances, holdings, orders and order history, all in one
     * transaction so a failure removes none of them.
     */
    public void deleteSelfData() {
        try {
            this.mRealm.beginTransaction();
            RealmResults accounts = this.mRealm.where(HoldAccountBean.class).equalTo("account", AppContext.getInstance().getAccountId()).findAll();
            RealmResults holdproduct = this.mRealm.where(HoldProductBean.class).equalTo("memberId", AppContext.getInstance().getAccountId()).findAll();
            RealmResults order = this.mRealm.where(OrderBookBean.class).equalTo("account", AppContext.getInstance().getAccountId()).findAll();
            RealmResults orderhis = this.mRealm.where(OrderBookHisBean.class).equalTo("account", AppContext.getInstance().getAccountId()).findAll();
            accounts.deleteAllFromRealm();
            holdproduct.deleteAllFromRealm();
            order.deleteAllFromRealm();
            orderhis.deleteAllFromRealm();
            this.mRealm.commitTransaction();
            TLog.i("RH_deleteData", "deleteSelfData_success");
        } catch (Exception e) {
            if(this.mRealm.isInTransaction()) {
                this.mRealm.cancelTransaction();
            }
            if(e.getMessage() != null) {
                TLog.e("RH_deleteData", e.getMessage());
            }
        }

    }

    /**
     * Replaces the whole error-message table: old rows are cleared in their own committed
     * transaction, then one row per JSON entry is added with a random UUID key.
     */
    public void updateErrorMsgData(JSONArray array) {
        if(array != null) {
            try {
                RealmResults results = this.mRealm.where(ErrorMsgBean.class).findAll();
                this.mRealm.beginTransaction();
                results.deleteAllFromRealm();
                this.mRealm.commitTransaction();

                for(int i = 0; i < array.length(); ++i) {
                    JSONObject jsonOBj = array.getJSONObject(i);
                    String errorCode = jsonOBj.optString("ErrorCode", "");
                    String language1 = jsonOBj.optString("ENG", "");
                    String language2 = jsonOBj.optString("CHS", "");
                    String language3 = jsonOBj.optString("CHT", "");
                    ErrorMsgBean bean = new ErrorMsgBean();
                    bean.setId(UUID.randomUUID().toString());
                    bean.setErrorCode(errorCode);
                    bean.setEng(language1);
                    bean.setChs(language2);
                    bean.setCht(language3);
                    // Because the key is a fresh UUID, a code repeated in the array is stored
                    // twice and queryErrorMsgData returns whichever is found first.
                    this.mRealm.beginTransaction();
                    this.mRealm.copyToRealmOrUpdate(bean);
                    this.mRealm.commitTransaction();
                }
            } catch (Exception e) {
                if(e.getMessage() != null) {
                    TLog.e("RH_updateErrorMsgData", e.getMessage());
                }
            }

        }
    }

    /**
     * Null input, or a code with no stored row, gives null; otherwise a detached copy with the
     * three language texts.
     */
    public ErrorMsgBean queryErrorMsgData(String errorCode) {
        if(errorCode == null) {
            return null;
        } else {
            ErrorMsgBean bean = (ErrorMsgBean)this.mRealm.where(ErrorMsgBean.class).equalTo("errorCode", errorCode).findFirst();
            if(bean == null) {
                return null;
            } else {
                bean = this.mRealm.copyFromRealm(bean);
                return bean;
            }
        }
    }

    /**
     * Releases this helper's Realm instance; no method may be called on the helper afterwards.
     */
    public void close() {
        if(this.mRealm != null) {
            this.mRealm.close();
        }

    }

    /**
     * Keeps a single row by always using id "1", so each call overwrites the previous charges
     * message; null input leaves the stored one unchanged.
     */
    public void updateChargesMsgData(String chargesMsg) {
        if(chargesMsg != null) {
            try {
                BaseMsgBean bean = new BaseMsgBean();
                bean.setId("1");
                bean.setChargesMsg(chargesMsg);
                this.mRealm.beginTransaction();
                this.mRealm.copyToRealmOrUpdate(bean);
                this.mRealm.commitTransaction();
                TLog.i("updateChargesMsgData", "success");
            } catch (Exception e) {
                if(e.getMessage() != null) {
                    TLog.e("updateChargesMsgData", e.getMessage());
                }
            }

        }
    }

    /**
     * Returns the stored message row, or a new empty bean when none has been saved, never null.
     */
    public BaseMsgBean getBaseMsgInfo() {
        BaseMsgBean bean = (BaseMsgBean)this.mRealm.where(BaseMsgBean.class).findFirst();
        return bean == null?new BaseMsgBean():this.mRealm.copyFromRealm(bean);
    }
}
